/*
 * One error detail: an optional code, a message and the parameter it concerns.
 */
package auth2

data class AuthenticationApiErrorDetail(
    val code: ApiErrorCode? = null,
    val message: String? = null,
    val parameter: AuthenticationErrorParameter2? = null
)
