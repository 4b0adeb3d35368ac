/*
 * Error types carrying a code and a message; BadRequest always uses 400, and Unknown defaults to
 * -1.
 */
package app.error2

sealed class ApiError(open val code: Int = -1, open val message: String = "") {
    data class BadRequest(override val message: String = "") :
        ApiError(400, message)

    data class Unknown(override val code: Int = -1, override val message: String = "") :
        ApiError(code, message)
}
