/*
 * Blocks the calling thread to load the app configuration and wraps its validation media endpoint
 * in a CastEndpointDefinition.
 */
package app.usecase

import appconfiguration.AppConfigurationRepository
import com.syvetro.fx.cast.models.CastEndpointDefinition
import kotlinx.coroutines.runBlocking

class GetValidationMediaEndpoint(private val apiConfigRepo: AppConfigurationRepository) {
	operator fun invoke(): CastEndpointDefinition = runBlocking{
        // A failed configuration load is rethrown here by getOrThrow.
        CastEndpointDefinition(apiConfigRepo.getConfiguration().getOrThrow().endpointValidationMedia, "")
    }
}
