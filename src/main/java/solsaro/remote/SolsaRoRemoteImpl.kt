/*
 * Implements SolsaRoRemote by calling SolsaRoApi on the injected dispatcher and passing the result
 * through a Try pipeline. A failure from building or calling the service becomes a networking
 * exception. The result is then logged under the event guide screen and this service's name. The
 * body is unwrapped, converted with the injected mapper and given ad slots. The device's default
 * timezone id goes with every request.
 */
package solsaro.remote

import apibuilder.ApiServiceBuilder
import app.analytics9.ScreenName
import app.converters.Converter
import logging.EventLogger
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import event.SolsaRo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import ott.remote2.insertAdSlots
import adobe.result.Try
import tv.tou.android.datasources.remote.ott.models.SolsaRoDto
import java.time.LocalDate
import java.util.TimeZone

internal class SolsaRoRemoteImpl(
    private val eventLoggerService: EventLogger,
    private val defaultApiServiceBuilder: ApiServiceBuilder<SolsaRoApi>,
    private val solsaRoDtoMapper: Converter<SolsaRoDto, SolsaRo>,
    private val dispatcher: CoroutineDispatcher
) : SolsaRoRemote {

    override suspend fun getSolsaRo(key: String, date: LocalDate?, filters: List<String>): Try<SolsaRo> =
        withContext(dispatcher) {

            Try {
                // The service is built on each call and not cached, and any exception from
                // building it is captured by Try.
                val service: SolsaRoApi = defaultApiServiceBuilder.build()
                // A region id such as America/Toronto, taken at call time, so a later timezone
                // change applies to the next request.
                val timezone = TimeZone.getDefault().id

                service.fetchSolsaRo(key, date, timezone, filters)
            }
                .mapFailure { throwable -> throwable.toNetworkingException() }
                .logAndPassThrough(ScreenName.EVENT_GUIDE, SERVICE_NAME, eventLoggerService)
                .unwrapResponseBody()
                .map { solsaRoDto -> solsaRoDtoMapper.convert(solsaRoDto) }
                .map { solsaRo -> solsaRo.insertAdSlots() }
        }

    companion object {

        /**
         * Service name that logAndPassThrough uses, taken from the interface rather than this
         * class.
         */
        private val SERVICE_NAME = SolsaRoRemote::class.java.simpleName
    }
}
