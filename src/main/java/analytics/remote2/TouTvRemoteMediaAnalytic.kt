/*
 * Fetches media analytics as a raw string map on the given dispatcher and turns any thrown error
 * into a networking failure. Unlike the typed variant, the body needs no conversion.
 */
package analytics.remote2

import adobe.result.Try
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class TouTvRemoteMediaAnalytic(
    private val defaultApiServiceBuilder: ApiServiceBuilder<AnalyticsApi>,
    private val dispatcher: CoroutineDispatcher,
) : RemoteMediaAnalytic {

    override suspend fun getMediaAnalytics(
        programUrl: String,
        content: String,
    ): Try<Map<String, String>> = withContext(dispatcher) {
        // API construction sits inside the try, so a build error also becomes a Failure.
        val response = try {
            val api = defaultApiServiceBuilder.build()
            Try.Success(
                api.getMediaAnalyticsMap(
                    programUrl,
                    content
                )
            )
        } catch (e: Throwable) {
            Try.Failure(e)
        }
        // Failures are reported as networking exceptions
        val result = when (response) {
            is Try.Success -> response
            is Try.Failure -> Try.failure(response.exception.toNetworkingException())
        }
        // A non-2xx reply has a null body in Retrofit, so it succeeds with an empty map.
        when (result) {
            is Try.Success -> Try.success(result.value.body() ?: emptyMap())
            is Try.Failure -> result
        }
    }

}
