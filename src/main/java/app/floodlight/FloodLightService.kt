/*
 * Sends one tracking request on the IO dispatcher and returns the outcome as an ApiResult rather
 * than throwing. Each call reads the URL from the floodLightUrl supplier, keeps its path, and
 * appends a random number and a trailing '?'. It then passes the result to a RemoteConfigService
 * built fresh from the builder. A missing URL, a non-success response and a thrown exception each
 * become a different FloodLightError, and only the non-success case is logged.
 */
package app.floodlight

import logging.Logger
import kotlin.random.Random
import adobe.result.ApiResult
import analytics.floodlight.FloodLightTracker
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import com.syvetro.fx.floodlight.models.FloodLightError
import com.syvetro.fx.floodlight.models.FloodLightSuccess
import kotlinx.coroutines.withContext
import dispatchers.CoroutineDispatchers
import dispatchers.DefaultDispatchers
import network.RemoteConfigService

class FloodLightService(
    private val apiServiceBuilder: ApiServiceBuilder<RemoteConfigService>,
    private val floodLightUrl: () -> String?,
    private val logger: Logger,
    private val dispatchers: CoroutineDispatchers = DefaultDispatchers()
) : FloodLightTracker {

    // Keeps the part of the configured URL that follows the '/'
    private fun extractUrlPath(): String? {
        // Everything up to and including the first '/' is dropped, so "host.com/a/b" gives "a/b".
        // With no '/', indexOf returns -1, the substring starts at 0 and the whole string is kept.
        // A null URL stays null.
        return floodLightUrl
            .invoke()
            ?.let { url ->
                url.substring(url.indexOf('/') + 1)
            }
    }

    private fun randomCacheBuster(): Long {
        // The upper bound is exclusive, so the value lies between 0 and 9999999999999.
        return Random.nextLong(0L, 10000000000000L)
    }

    override suspend fun sendEvent(): ApiResult<FloodLightSuccess, FloodLightError> = withContext(dispatchers.io()) {
        try {
            val urlPath = extractUrlPath()
                ?: return@withContext ApiResult.Error(
                    FloodLightError.NoUrlProvided
                )

            // With path "a/b" and buster 42 this builds "a/b42?".
            val url = "$urlPath${randomCacheBuster()}?"
            val aBuilder = apiServiceBuilder.build()
            val response = aBuilder.fetchConfig(url)
            if (response.isSuccessful) {
                return@withContext ApiResult.Success(
                    FloodLightSuccess
                )
            } else {
                // Takes the error body text first, then the status message, then "Unknown".
                val errorMessage =
                    response.errorBody()?.string() ?: response.message() ?: "Unknown"
                val errorCode = response.code()

                val error = FloodLightError.ApiError(errorMessage, errorCode)

                logger.log(
                    LogLevel.INFO,
                    serviceTag,
                    "code:$errorCode, message:$errorMessage"
                )

                return@withContext ApiResult.Error(error)
            }
        } catch (e: Exception) {
            // An exception from building the service, sending the request or reading the error
            // body ends here, with code -1 and the exception message or "Unknown".
            return@withContext ApiResult.Error(
                FloodLightError.Unknown(
                    e.message
                        ?: "Unknown", -1
                )
            )
        }
    }

    companion object {
        private val serviceTag =
            DefaultLogServiceTag.joinTags("Service", FloodLightService::class.java.simpleName)
    }
}
