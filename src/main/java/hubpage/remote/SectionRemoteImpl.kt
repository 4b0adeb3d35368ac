/*
 * Fetches a section through the Retrofit API and turns anything thrown into a Try failure. It then
 * logs the outcome and maps the response body into a Section with shelf ads applied for that key.
 * Data moves through these stages in order: request, wrap, log, unwrap, convert. A failure from
 * the request or the unwrap step skips the mapping and is returned unchanged.
 */
package hubpage.remote

import ott.remote2.applyShelfAds
import app.analytics9.ScreenName
import apibuilder.ApiServiceBuilder
import com.syvetro.fx.core.network.extensions.models.toNetworkingException
import app.converters.Converter
import logging.EventLogger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import lineup.Section
import network.logging.logAndPassThrough
import network.logging.unwrapResponseBody
import adobe.result.Try
import retrofit2.Response
import tv.tou.android.datasources.remote.ott.models.SectionDto

class SectionRemoteImpl(
    private val eventLoggerService: EventLogger,
    private val defaultApiServiceBuilder: ApiServiceBuilder<SectionApi>,
    private val sectionDtoMapper: Converter<SectionDto, Section>,
    private val dispatcher: CoroutineDispatcher
) : SectionRemote {
	
	// The request, its logging and the mapping all run on the given dispatcher.
	override suspend fun fetchSection(key: String): Try<Section> {
		return withContext(dispatcher) {
			// Building the service and making the call both sit inside the try. Any throwable from
			// either step becomes a Failure instead of leaving this method.
			val apiResult: Try<Response<SectionDto>> = try {
				val apiService = defaultApiServiceBuilder.build()
				Try.Success(apiService.fetchSection(key))
			} catch (e: Throwable) {
				Try.Failure(e)
			}
			// Failures are converted with toNetworkingException before logging, so the logger and
			// callers see that form. Successes pass through unchanged.
			val response = when (apiResult) {
				is Try.Success -> apiResult
				is Try.Failure -> Try.failure(apiResult.exception.toNetworkingException())
			}.logAndPassThrough(ScreenName.SECTION, serviceName, eventLoggerService).unwrapResponseBody()
			
			when (response) {
				is Try.Success -> {
					// The mapper and applyShelfAds run outside the try above, so an exception
					// thrown while mapping is not wrapped in a Failure.
					Try.success(
						sectionDtoMapper.convert(response.value)
							.applyShelfAds(key)
					)
				}
				is Try.Failure -> response
			}
		}
	}
	
	companion object {
		/**
		 * The interface's simple name is used as the service name in logs, not the
		 * implementation's name.
		 */
		private val serviceName = SectionRemote::class.java.simpleName
	}
}
