package environment

import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.interactors.environment.models.Environment
import token.TokenInfo

/**
 * The selected API environment; app.environment2.EnvironmentManager implements it. As TokenInfo it
 * hands the network modules its base URL (getToken) and timeout in seconds (getExpiresAt).
 */
interface ApiEnvironmentService : TokenInfo {
    var currentEnvironment: Environment
    val baseUrl2: String
    val timeoutSeconds: Long
    val environments: List<Environment>
    val policyName: String?
    val clientKey2: String
    fun createEnvironment(identityManagementSettings: IdentityManagementSettings): Environment

    override fun getToken(): String = baseUrl2

    override fun getExpiresAt(): Long = timeoutSeconds
}
