/*
 * Fetches the viewer's geo information over the network and returns it as a domain model inside a
 * Try. Each call builds a fresh Retrofit service, requests the configured path, logs the outcome,
 * unwraps the response body and maps the DTO through the timezone mapper. Network errors become
 * failures, but coroutine cancellation is not caught.
 */
package app.geo

import adobe.result.Try
import app.analytics9.ScreenName
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import geo.GeoTimezoneMapper
import geo.repository.GeoRemoteSource
import geo.model.GeoInfo
import retrofit2.Response
import logging.EventLogger
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import tv.tou.android.datasources.remote.geo.models.GeoDto
import kotlin.coroutines.cancellation.CancellationException

class GeoRemoteImpl(
    private val geoRemoteApiConfiguration: GeoConfiguration,
    private val geoRemoteApiServiceBuilder: ApiServiceBuilder<GeoApiService>,
    private val eventLoggerService: EventLogger,
    private val geoDtoMapper: GeoTimezoneMapper
) : GeoRemoteSource {
    override suspend fun fetchGeo(): Try<GeoInfo> {
        // Any throwable from building the service or making the call is captured here, so the code
        // below always has a Try to work with.
        val apiResult: Try<Response<GeoDto>> = try {
            val apiService = geoRemoteApiServiceBuilder.build()
            Try.Success(apiService.fetchGeo(geoRemoteApiConfiguration.geoPath))
        } catch (e: CancellationException) {
            // Rethrown so the coroutine's cancellation propagates instead of turning into a
            // Failure result.
            throw e
        } catch (e: Throwable) {
            Try.Failure(e)
        }

        // The Success branch passes through unchanged. The Failure branch swaps the raw exception
        // for a networking exception before logging, unwrapping and mapping.
        return when (apiResult) {
            is Try.Success -> apiResult
            is Try.Failure -> Try.failure(apiResult.exception.toNetworkingException())
        }.logAndPassThrough(loggingModelName = ScreenName.GEO, serviceName = SERVICE_NAME, eventLogger = eventLoggerService).unwrapResponseBody().map { dto ->
            geoDtoMapper.convert(dto)
        }
    }

    companion object {
        private val SERVICE_NAME = GeoRemoteImpl::class.java.simpleName
    }
}
