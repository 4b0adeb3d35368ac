/*
 * Fetches the mock data on the IO dispatcher and returns it as a Try. Any throwable from building
 * the API or from the request becomes a Failure. The result then runs through a chain: failures
 * are turned into networking exceptions, the outcome is logged, the response body is unwrapped,
 * and the DTO is converted to the domain Mock.
 */
package ott.remote2

import logging.EventLogger
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import dispatchers.CoroutineDispatchers
import app.api2.MockDataSource
import kotlinx.coroutines.withContext
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import app.converters.Converter
import remote.api.MockApi
import adobe.result.Try
import app.analytics9.ScreenName
import tv.tou.android.datasources.remote.mock.models.MockDto
import tv.tou.android.domain.mock.models.Mock

class OttPostmanRemote(
    private val postmanApiBuilder: ApiServiceBuilder<MockApi>,
    private val dispatchers: CoroutineDispatchers,
    private val eventLoggerService: EventLogger,
    private val mockDtoMapper: Converter<MockDto, Mock>,
) : MockDataSource {
    override suspend fun getMockData(): Try<Mock> =
            withContext(dispatchers.io) {
                val response =
                    try {
                        // Building the API sits inside the try along with the request, so a build
                        // error also becomes a Failure.
                        Try.Success(postmanApiBuilder.build().getMockApi())
                    } catch (e: Throwable) {
                        Try.Failure(e)
                    }
                // Failures are mapped before logging, so the logger sees the networking exception.
                response
                    .mapFailure { e -> e.toNetworkingException() }
                    .logAndPassThrough(ScreenName.MOCK_API, SERVICE_NAME, eventLoggerService)
                    .unwrapResponseBody()
                    .map { mockDto -> mockDtoMapper.convert(mockDto) }
            }

        companion object {
            /**
             * Name under which calls are logged, taken from this class's simple name.
             */
            private val SERVICE_NAME = OttPostmanRemote::class.java.simpleName
        }

}
