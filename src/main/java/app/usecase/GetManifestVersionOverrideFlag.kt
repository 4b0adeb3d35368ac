/*
 * Blocks to load the app configuration and returns its manifest version override, or null when
 * featureFlag is absent.
 */
package app.usecase

import appconfiguration.AppConfigurationRepository
import kotlinx.coroutines.runBlocking

class GetManifestVersionOverrideFlag(private val apiConfigRepo: AppConfigurationRepository) {
	operator fun invoke(): String? = runBlocking{
		apiConfigRepo.getConfiguration().getOrThrow().featureFlag?.manifestVersionOverride
	}
}
