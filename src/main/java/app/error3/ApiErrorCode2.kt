/*
 * Closed set of error-code cases; codes are private, so callers distinguish them by type.
 */
package app.error3

sealed class ApiErrorCode2(private val errorCode: Int = -1) {
    object Generic : ApiErrorCode2()

    object Unauthorized : ApiErrorCode2(401)

    data class Unknown(private val errorCode: Int = -1, private val message: String = "") : ApiErrorCode2()

    object Default : ApiErrorCode2()
}
