/*
 * Holds an authentication error message with optional per-parameter details.
 */
package auth2

import com.syvetro.fx.api.login.models.AuthenticationErrorField

data class AuthenticationApiError(
    val message: String? = null,
    val apiErrorDetail: List<AuthenticationApiErrorDetail>? = null
) {
    /**
     * A null map gives null details rather than an empty list; each entry becomes a detail with no
     * code, its value as the message and its key converted by fromAuthenticationErrorField.
     */
    constructor(message: String?, mapFields: HashMap<AuthenticationErrorField, String>?) : this(
        message = message,
        apiErrorDetail = mapFields?.map { entry ->
            AuthenticationApiErrorDetail(
                message = entry.value,
                parameter = AuthenticationErrorParameter2.fromAuthenticationErrorField(entry.key)
            )
        }
    )

}
