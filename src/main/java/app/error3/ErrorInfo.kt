/*
 * Describes an error as a code plus message. Objects keep the base defaults of -1 and empty text,
 * except UnauthorizedErrorInfo at 401; the data classes override these properties, so their
 * constructor values are what callers read.
 */
package app.error3

sealed class ErrorInfo(open val errorCode: Int = -1, open val message: String = "") {
    data class BadRequestErrorInfo(override val message: String = ""): ErrorInfo(400, message) {
        override fun toString(): String = "BadRequest(message=$message)"
    }

    object InternalErrorInfo : ErrorInfo()

    object UnauthorizedErrorInfo : ErrorInfo(401)

    object GenericErrorInfo : ErrorInfo()

    data class UnknownErrorInfo(override val errorCode: Int = -1, override val message: String = ""): ErrorInfo(errorCode, message) {
        override fun toString(): String = "Unknown(errorCode=$errorCode, message=$message)"
    }

    object DefaultErrorInfo : ErrorInfo()
}
