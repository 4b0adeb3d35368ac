/*
 * Closed set of error-code cases; all use the base default of -1 except UnauthorizedErrorCode
 * (401) and UnknownErrorCode, whose own property overrides it.
 */
package app.error3

sealed class ErrorCode(open val errorCode: Int = -1) {

    data class UnknownErrorCode(override val errorCode: Int = -1, val message: String = "") : ErrorCode() {
        override fun toString(): String = "Unknown(errorCode=$errorCode, message=$message)"
    }

    object EmptyErrorCode : ErrorCode()

    object DefaultErrorCode : ErrorCode()

    object UnauthorizedErrorCode : ErrorCode(401)
}
