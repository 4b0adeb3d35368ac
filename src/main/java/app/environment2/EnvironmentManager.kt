package app.environment2

import environment.ApiEnvironmentService
import config.BuildConfigService
import app.browser.emptyToNull
import app.environment.EnvironmentDefaults
import app.environment.Environments
import settings2.AppSettings
import tv.tou.android.domain.appconfiguration.models.identitymanagement.IdentityManagementSettings
import tv.tou.android.interactors.environment.models.Environment

/**
 * Manager for handling environment selection and configuration.
 * Provides access to the current active environment and allows switching between
 * available environments.
 *
 * This class also exposes the API base URL for the currently selected environment.
 *
 * @param buildConfigService Service for accessing build configuration
 * @param preferences Settings used to persist the environment selection
 */
class EnvironmentManager(private val buildConfigService: BuildConfigService, private val preferences: AppSettings) : ApiEnvironmentService
{
    /**
     * Currently active environment.
     * When set to a different environment, its name is persisted in the preferences.
     */
    override var currentEnvironment: Environment = loadInitialEnvironment()
        set(value) {
            // Assigning an equal environment changes nothing and writes nothing to the
            // preferences.
            if (field != value) {
                field = value
                preferences.selectedEnvironment.setValue(value.name)
            }
        }

    /**
     * API base URL for the currently active environment.
     */
    override val baseUrl2: String
        get() = currentEnvironment.baseUrl

    /**
     * Timeout value: 10 when the current environment is the PROD environment
     * ([Environments.prod]), 30 otherwise.
     */
    override val timeoutSeconds: Long
        get() = if (currentEnvironment == Environments.instance.prod) 10 else 30

    /**
     * Flag indicating if debug mode is enabled, read once during initialization.
     */
    private val debugEnabled: Boolean = buildConfigService.isDebug()

    /**
     * List of all available environments.
     */
    override val environments: List<Environment>
        get() = Environments.instance.allEnvironments

    /**
     * Returns the short token policy name when the short token lifespan setting is enabled,
     * otherwise null.
     */
    override val policyName: String? get() =
        if (preferences.shortTokenLifespanEnabled.value == true) "B2C_1A_ExternalClient_ROPC_Auth_TTV_AQ" else null

    /**
     * Client key for the current active environment.
     */
    override val clientKey2: String
        get() = currentEnvironment.clientKey

    /**
     * Returns an environment based on the client's settings.
     * Uses the override client key and secret when both are set; otherwise picks the
     * B2C environment matching the tenant.
     *
     * @param identityManagementSettings The identity management settings to use for the environment.
     */
    override fun createEnvironment(identityManagementSettings: IdentityManagementSettings): Environment
    {
        val regionKey = identityManagementSettings.overrideClientKey ?: ""
        val regionSecret = identityManagementSettings.overrideClientSecret ?: ""

        // Overrides win only when both key and secret are non-empty, with null treated as empty. A
        // key without a secret falls through to the tenant check. The built environment has an
        // empty name and baseUrl.
        return if(regionKey.isNotEmpty() && regionSecret.isNotEmpty()) {
            Environment(
                name = "",
                baseUrl = "",
                clientKey = regionKey,
                clientSecretKey = regionSecret,
                context = EnvironmentDefaults.instance.getBrandId(),
                loginLanguage = EnvironmentDefaults.instance.getLanguage(),
                isProductionEnvironment = false
            )
        }
        else if (identityManagementSettings.tenant == "rcmnb2cprod"){
            Environments.instance.b2cProd
        }
        else if (identityManagementSettings.tenant == "rcmnb2cint") {
            Environments.instance.b2cInt
        }
        else {
            // Any tenant that is not recognized gets the same integration environment as
            // "rcmnb2cint".
            Environments.instance.b2cInt
        }
    }

    /**
     * Loads the environment whose name is stored in the preferences, if it matches one of the
     * available environments. Falls back to the default environment otherwise.
     */
    private fun loadInitialEnvironment(): Environment {
        // This runs while currentEnvironment is being initialized, before debugEnabled is set. It
        // may only rely on the constructor parameters and the environments getter.
        val storedEnvironmentName = preferences.selectedEnvironment.value

        if (storedEnvironmentName != null) {
            // A stored name is restored only if it is still non-null after emptyToNull and equals
            // an environment's name. Anything else uses the build default.
            val sanitized = storedEnvironmentName.emptyToNull()

            if (sanitized != null) {
                val matchingEnvironment = environments.firstOrNull { environmentName ->
                    sanitized == environmentName.name
                }

                if (matchingEnvironment != null) {
                    return matchingEnvironment
                }
            }
        }

        return findDefaultEnvironment()
    }

    /**
     * Finds the default environment: the local one (the replacement server) when its setting is given,
     * else by build type: production builds use PROD, non-production builds use INT2.
     */
    private fun findDefaultEnvironment(): Environment =
        Environments.instance.local ?: if (buildConfigService.isReleaseBuild()) {
            Environments.instance.prod
        } else {
            // first throws NoSuchElementException if no environment is named "int2".
            environments.first { it.name == "int2" }
        }

    companion object
}
