/*
 * Fetches the remote settings on the IO dispatcher and returns them as an ApiConfiguration wrapped
 * in Try. The settings call runs inside Try and is logged through logAndPassThrough under the
 * API_CONFIGURATION screen name. A failure is recast as a networking exception. The response body
 * is then unwrapped and given to the DTO mapper.
 */
package app.datasource.appconfiguration

import adobe.result.Try
import app.analytics9.ScreenName
import app.converters.Converter
import appconfiguration2.AppConfigurationSource
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import logging.EventLogger
import dispatchers.CoroutineDispatchers
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import settings.remote.SettingsApi
import kotlinx.coroutines.withContext
import tv.tou.android.datasources.remote.appconfiguration.models.SettingsDto
import tv.tou.android.domain.appconfiguration.models.ApiConfiguration

/*
 * Remote data source responsible to resolve
 * the getConfiguration request
 */
class AppConfigurationRemote(
    private val remotePresentationSettings: SettingsApi,
    private val dispatchers: CoroutineDispatchers,
    private val logger: EventLogger,
    private val settingsDtoMapper: Converter<SettingsDto, ApiConfiguration>
) : AppConfigurationSource {

    companion object {
        /**
         * The simple class name is used as the service name in the logged event.
         */
        private val TAG = AppConfigurationRemote::class.java.simpleName
        fun getTag() = TAG
    }

    override suspend fun getConfiguration(): Try<ApiConfiguration> {
        return withContext(dispatchers.io()) {
            val logged = Try {
                remotePresentationSettings.getSettings()
            }.logAndPassThrough(
                loggingModelName = ScreenName.API_CONFIGURATION,
                serviceName = getTag(),
                eventLogger = logger
            )
            // A Success passes through unchanged, while a Failure has its error replaced by the
            // result of toNetworkingException.
            val response = when (logged) {
                is Try.Success -> logged
                is Try.Failure -> Try.failure(logged.error.toNetworkingException())
            }
            // combine runs the mapper only after a successful unwrap, and the conversion is
            // wrapped in Try just like the network call.
            response.unwrapResponseBody().combine { Try { settingsDtoMapper.convert(it) } }
        }
    }
}
