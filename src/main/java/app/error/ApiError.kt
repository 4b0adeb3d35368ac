/*
 * Models API failures as a sealed hierarchy that callers can match exhaustively: bad requests
 * carry per-field errors, while unauthorized and unknown errors carry a code and message.
 */
package app.error

sealed class ApiError(private val code: Int = -1, private val message: String = "") {
    /**
     * Default and BadRequest keep the base defaults, code -1 and an empty message.
     */
    object Default : ApiError()
    data class BadRequest(val fieldErrors: List<FieldError>) : ApiError()
    data class Unauthorized(val code: Int, val message: String = "") : ApiError(code, message)
    data class Unknown(val code: Int = -1, val message: String = "") : ApiError(code, message)

    sealed class FieldError(open val message: String) {
        data class FirstNameError(override val message: String) : FieldError(message)
        data class LastNameError(override val message: String) : FieldError(message)
        data class Unknown(override val message: String) : FieldError(message)
    }
}
