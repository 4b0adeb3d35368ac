/*
 * Fetches validation media metadata for an authenticated user, optionally with claims, and wraps
 * every outcome in a Try. Both getMediaWithClaimsAsync overloads resolve a MediaApi, await its
 * getMediaAsync call, pass the response to the response handler, and turn any Throwable into
 * Try.failure. The MediaApi is created on first use from the injected OkHttpClient with the
 * authentication, refresh-token and default interceptors, then reused. It is created only when the
 * configured base URL survives emptyToNull.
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

internal class ValidationMediaV2AuthenticatedApiService internal constructor(
    private val okHttpClient: OkHttpClient,
    private val configuration: ValidationMediaConfiguration,
    private val authenticationInterceptor: Interceptor,
    private val refreshTokenInterceptor: Interceptor,
    eventLoggerService: EventLogger? = null,
    private vararg val defaultInterceptors: Interceptor
) : ValidationMediaAuthenticatedApiService {

    /**
     * The handler's tag is this class's simple name, so its output is told apart from the
     * anonymous service's.
     */
    private val logger =
        ValidationMediaResponseHandler(eventLoggerService, ValidationMediaV2AuthenticatedApiService::class.java.simpleName)

    /**
     * Filled once by resolveApiService and never cleared, so every later call shares one client
     * and interceptor chain.
     */
    private var apiService: MediaApi? = null

    override suspend fun getMediaWithClaimsAsync(
        mediaId: String,
        mediaType: String,
        tech: Tech,
        claims: String?,
        version: String,
        token: String
    ): Try<ValidationMediaMetaModel> = try {
        Try.success(tryValidationMediaApi {
            // claims, token and version are passed by position, so their order must match
            // getMediaAsync's parameters.
            val response = resolveApiService()
                ?.getMediaAsync(mediaId, mediaType, tech, claims, token, version)
                ?.await()
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")
            // Whatever validateResponse returns becomes the success value.
            logger.validateResponse(response)
        })
    } catch (m: Throwable) {
        // This also catches the NullApiServiceException thrown when baseUrl yields no service.
        Try.failure(m)
    }

    override suspend fun getMediaWithClaimsAsync(
        mediaId: String,
        mediaType: String,
        tech: Tech,
        claims: String?,
        token: String
    ): Try<ValidationMediaMetaModel> = try {
        Try.success(tryValidationMediaApi {
            // This overload sends no version argument; claims may be null and is forwarded
            // unchanged.
            val response = resolveApiService()
                ?.getMediaAsync(mediaId, mediaType, tech, claims, token)
                ?.await()
                ?: throw ApiMediaException.NullApiServiceException("Api service cannot be null")
            logger.validateResponse(response)
        })
    } catch (m: Throwable) {
        Try.failure(m)
    }

    private fun resolveApiService(): MediaApi? {
        // A null from emptyToNull skips the block, so this method returns null and nothing is
        // cached.
        return configuration.baseUrl.emptyToNull()?.run {
            if (apiService == null) {
                // The authentication interceptor is passed first, then the refresh-token
                // interceptor, then the defaults.
                apiService = okHttpClient
                    .configureClient(configuration.timeout, authenticationInterceptor, refreshTokenInterceptor, *defaultInterceptors)
                    .createRetrofitService(configuration.baseUrl, MediaApi::class.java)
            }
            // The cached instance is returned even if configuration.timeout or baseUrl has changed
            // since it was built.
            apiService
        }
    }

    companion object
}
