/*
 * Holds the login service settings: tenant identifiers, client credentials, a timeout, and
 * relative endpoint paths with defaults. It also builds the combined scope string and the browser
 * authorize URLs for email validation and password change. Construction runs a language check, and
 * each URL built gets a fresh nonce from generateNonce.
 */
package auth

import androidx.annotation.VisibleForTesting
import api.services.buildScopes
import localization.Language
import localization.LocaleSettings
import java.util.UUID

/**
 * As a data class, its equality, hashing and copy cover every constructor value, including the
 * secret and all endpoint defaults. The endpoint paths are relative strings with no leading slash.
 */
data class LoginApiServiceConfiguration(
    val tenantId: String,
    val tenantDomain: String,
    val b2cTenant: String,
    val accountType: String,
    val serviceUrl: String,
    val timeout: Long,
    val clientId: String,
    val clientSecret: String,
    private val apiScopes: String,
    val context: Int,
    private val scopes: String = "offline_access openid",
    val b2cPolicyName: String = "B2C_1A_ExternalClient_ROPC_Auth",
    val jwtPolicyName: String = "B2C_1A_ExternalClient_IdpJwt_Auth",
    private val ropcCredentialsAppId: String = "ROPC_CREDENTIALS_APP_ID",
    val clientCredentialsAppId: String = "CLIENT_CREDENTIALS_APP_ID",
    val credentials_scope: String = ".default",
    val loginEndpointUrl: String = "oauth2/v2.0/token",
    private val b2cAuthorizeUrl: String = "oauth2/v2.0/authorize",
    private val logoutEndpointUrl: String = "auth/oauth/v2/logout",
    val createAccountEndpointUrl: String = "id/v3/accounts",
    private val deleteAccountEndpointUrl: String = "id/v3/accounts/me/delete",
    val resetPasswordEndpointUrl: String = "id/v3/accounts/reset-password",
    private val updatePasswordEndpointUrl: String = "id/v3/accounts/me/update-password-token",
    val userInfosEndpointUrl: String = "id/v3/accounts/me",
    private val toggleMailingListEndpointUrl: String = "id/v3/accounts/me/mailing-lists",
    private val getMailingListsStatusEndpointUrl: String = "id/v3/accounts/me/mailing-lists",
    private val mailingListSubscriptionRequestEndpointUrl: String = "neuro/sphere/v1/adestra/contact/create/validate",
    private val mailingListUnsubscriptionRequestEndpointUrl: String = "neuro/sphere/v1/adestra/contact/{contactId}/unsubscribe",
    private val mailingListContactSearchEndpointUrl: String = "neuro/sphere/v1/adestra/contact/search",
    val uieServiceUrl: String = "https://uie.broadcaster.example",
    private val anonymousUieEndpointUrl: String = "v0/current_user",
    private val authenticatedUieEndpointUrl: String = "v0/login",
    private val codeChallengeMethod: String = "S256",
    private val redirectUrl: String = "",
    private val authRedirectUrl: String = "",
    private val language: Language = Language.FRENCH,
    /** The client-credentials token service's host, when the settings name one. */
    val clientCredentialsHost: String? = null
) {
    // Runs on every construction, including copy(), so the language is checked whenever an
    // instance is made.
    init {
        LocaleSettings.validate(language)
    }

    // Joins the fixed scopes and the built API scopes with a single space. With the default
    // scopes, the result is "offline_access openid " followed by whatever buildScopes returns for
    // b2cTenant and the ROPC app id.
    fun getFullScopes(): String {
        return "$scopes ${apiScopes.buildScopes(b2cTenant, ropcCredentialsAppId)}"
    }

    fun getEmailValidationUrl(): String {
        val emailValidationScope = "openid"
        val emailValidationPolicyName = "B2C_1A_ExternalClient_FrontEnd_Email_Validation"

        return "https://$b2cTenant.b2clogin.com/$b2cTenant.onmicrosoft.com/$emailValidationPolicyName/oauth2/v2.0/authorize?client_id=$clientId&nonce=${generateNonce()}&redirect_uri=$authRedirectUrl&scope=$emailValidationScope&response_type=id_token&prompt=login"
    }

    // Uses the same URL shape as getEmailValidationUrl and differs only in the policy name, so a
    // change to the shared query string belongs in both.
    fun getChangePasswordUrl(): String {
        val emailValidationScope = "openid"
        val emailValidationPolicyName = "B2C_1A_ExternalClient_FrontEnd_ChangePassword"

        return "https://$b2cTenant.b2clogin.com/$b2cTenant.onmicrosoft.com/$emailValidationPolicyName/oauth2/v2.0/authorize?client_id=$clientId&nonce=${generateNonce()}&redirect_uri=$authRedirectUrl&scope=$emailValidationScope&response_type=id_token&prompt=login"
    }

    // Returns a new random UUID string on each call, so each generated URL carries its own nonce.
    @VisibleForTesting
    fun generateNonce() = UUID.randomUUID().toString()
}
