package environment

import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.interactors.environment.models.Environment

/** The selected API environment; app.environment2.EnvironmentManager implements it. */
interface ApiEnvironmentService {
    var currentEnvironment: Environment
    val baseUrl2: String
    val timeoutSeconds: Long
    val environments: List<Environment>
    val policyName: String?
    val clientKey2: String
    fun createEnvironment(identityManagementSettings: IdentityManagementSettings): Environment
}
