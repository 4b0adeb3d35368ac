/*
 * Reads the kids-section feature flag from the app configuration, blocking the calling thread
 * until the configuration is available.
 */
package featureflag

import appconfiguration.AppConfigurationRepository
import kotlinx.coroutines.runBlocking

class GetKidsSectionEnabledFlag(
    private val apiConfigRepo: AppConfigurationRepository
) {
    /**
     * A failed configuration throws from getOrThrow, while a missing featureFlag or a null
     * kidsSectionEnabled yields false.
     */
    fun isKidsSectionEnabled(): Boolean = runBlocking {
            apiConfigRepo.getConfiguration().getOrThrow().featureFlag?.kidsSectionEnabled == true
        }
}
