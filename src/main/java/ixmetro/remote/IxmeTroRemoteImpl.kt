package ixmetro.remote

import retrofit2.Response
import apibuilder.ApiServiceBuilder
import app.analytics9.ScreenName
import app.converters.Converter
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import dispatchers.CoroutineDispatchers
import logging.EventLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import lineup.IxmeTro
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.LineupV2Dto
import tv.tou.android.datasources.remote.ott.models.MediaPlaybackLineupItemDto

class IxmeTroRemoteImpl(
    private val authenticatedApiServiceBuilder: ApiServiceBuilder<IxmeTroApi>,
    private val dispatchers: CoroutineDispatchers,
    private val eventLoggerService: EventLogger,
    private val ixmeTroDtoMapper: Converter<LineupV2Dto<MediaPlaybackLineupItemDto>, IxmeTro>,
) : IxmeTroRemote {
    companion object {
        /**
         * Uses the interface's name, so logs read "IxmeTroRemote" rather than the Impl name.
         */
        private val SERVICE_NAME = IxmeTroRemote::class.java.simpleName
    }

    override suspend fun getIxmeTro(): Try<IxmeTro> {
        // The network call and DTO mapping both run on the io dispatcher.
        return withContext(dispatchers.io) {
            // A cancellation is rethrown; any other Throwable from building the service or calling
            // it becomes a failed Try holding its NetworkingException.
            val result = try {
                val resultResponse = authenticatedApiServiceBuilder.build().getIxmeTro()
                if (resultResponse.code() == 204) {
                    // 204 No Content: an empty lineup stands in for the missing body
                    Try.success(Response.success(LineupV2Dto<MediaPlaybackLineupItemDto>()))
                } else {
                    Try.success(resultResponse)
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                Try.failure(ex.toNetworkingException())
            }
            // Logging sees success and failure alike, before the body is unwrapped.
            result
                .logAndPassThrough(
                    loggingModelName = ScreenName.MY_LINEUP,
                    serviceName = SERVICE_NAME,
                    eventLogger = eventLoggerService
                )
                .unwrapResponseBody()
                .map {
                    // Mapping runs only when every earlier step succeeded.
                    ixmeTroDtoMapper.convert(it)
                }
        }
    }
}
