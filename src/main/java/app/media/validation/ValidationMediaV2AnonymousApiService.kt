/*
 * Fetches validation media metadata without user authentication and wraps every outcome in a Try.
 * Both getMediaAsync overloads follow one path: resolve a MediaApi, await its call, pass the
 * response to the response handler, and turn any Throwable into Try.failure. The MediaApi is built
 * lazily from the injected OkHttpClient with the client-key interceptor and the default
 * interceptors, then cached for later calls.
 */
package app.media.validation

import adobe.result.Try
import logging.EventLogger
import app.media.api.MediaApi
import app.lineup.mapping.emptyToNull
import com.syvetro.fx.api.media.models.ApiMediaException
import com.syvetro.fx.api.media.models.Tech
import com.syvetro.fx.api.media.models.ValidationMediaMetaModel
import net.jalvovia.configureClient
import net.jalvovia.createRetrofitService
import okhttp3.Interceptor
import okhttp3.OkHttpClient

internal class ValidationMediaV2AnonymousApiService internal constructor(
    private val okHttpClient: OkHttpClient,
    private val configuration: ValidationMediaConfiguration,
    private val clientKeyInterceptor: Interceptor,
    eventLoggerService: EventLogger? = null,
    private vararg val defaultInterceptors: Interceptor
) : ValidationMediaAnonymousApiService {

    /**
     * Tagged with this class's simple name; eventLoggerService may be null, as the constructor
     * default allows.
     */
    private val logger =
        ValidationMediaResponseHandler(eventLoggerService, ValidationMediaV2AnonymousApiService::class.java.simpleName)
    /**
     * Stays null until resolveApiService first sees a usable base URL; after that the same
     * instance serves every call.
     */
    private var apiService: MediaApi? = null

    override suspend fun getMediaAsync(
        mediaId: String,
        mediaType: String,
        tech: Tech,
        version: String,
        token: String
    ): Try<ValidationMediaMetaModel> = try {
        Try.success(tryValidationMediaApi {
            // The token is passed by name as manifestType, so it cannot bind to another string
            // parameter.
            val response = resolveApiService()
                ?.getMediaAsync(mediaId, mediaType, tech, manifestType = token, manifestVersion = version)
                ?.await()
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")
            logger.validateResponse(response)
        })
    } catch (t: Throwable) {
        // Any Throwable lands here, including NullApiServiceException when no service could be
        // resolved.
        Try.failure(t)
    }

    override suspend fun getMediaAsync(
        mediaId: String,
        mediaType: String,
        tech: Tech,
        token: String
    ): Try<ValidationMediaMetaModel> = try {
        Try.success(tryValidationMediaApi {
            // Unlike the overload above, no version is sent: null goes in fourth position and the
            // token goes in fifth.
            val response = resolveApiService()
                ?.getMediaAsync(mediaId, mediaType, tech, null, token)
                ?.await()
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")
            logger.validateResponse(response)
        })
    } catch (t: Throwable) {
        Try.failure(t)
    }

    private fun resolveApiService(): MediaApi? {
        // When emptyToNull gives null for baseUrl, run is skipped and null is returned, which the
        // callers turn into NullApiServiceException.
        return configuration.baseUrl.emptyToNull()?.run {
            if (apiService == null) {
                apiService = okHttpClient
                    .configureClient(configuration.timeout, clientKeyInterceptor, *defaultInterceptors)
                    .createRetrofitService(configuration.baseUrl, MediaApi::class.java)
            }
            // Once cached, the service keeps the timeout and base URL it was built with, even if
            // configuration changes later.
            apiService
        }
    }

    companion object
}
