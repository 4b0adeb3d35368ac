/*
 * Builds the OTT API service from the token configuration, a shared OkHttp client and a set of
 * interceptors, and keeps the first service it creates for later calls. The query-parameter
 * interceptor comes first, any extra interceptors come next, and the logging interceptor comes
 * last, so it can see what the earlier ones changed.
 */
package ott.remote2

import retrofit2.converter.kotlinx.serialization.asConverterFactory
import app.network.LazyApiService
import apibuilder.ApiServiceBuilder
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import remote.api.OttApi
import token.TokenInfo

class OttRemoteBuilder<T : Any>(
    private val configuration: TokenInfo,
    private val okHttpClient: OkHttpClient,
    private val httpLoggingInterceptor: Interceptor,
    private val ottDefaultQueryParametersInterceptor: Interceptor,
    private val clazz: Class<T> = OttApi::class.java as Class<T>,
    vararg private val additionalInterceptors: Interceptor,
) : ApiServiceBuilder<T> {
    // Service created on first request and reused afterwards
    private var cached: T? = null

    /**
     * Each call makes a new LazyApiService, so only build() should call it, and its result is kept
     * in cached.
     */
    private fun createClient() =
        LazyApiService<T>(
            clazz = clazz,
            baseUrl = configuration.getToken(),
            timeoutInSeconds = configuration.getExpiresAt(),
            okHttpClient = okHttpClient,
            interceptors =
                listOf(
                    ottDefaultQueryParametersInterceptor,
                    *additionalInterceptors,
                    httpLoggingInterceptor,
                ),
            converterFactories = listOf(
                Json {
                    // With these settings, absent nullable fields decode as null and unexpected
                    // JSON keys are skipped, so server payload changes don't break decoding.
                    explicitNulls = false
                    ignoreUnknownKeys = true
                }.asConverterFactory("application/json".toMediaType()),
            ),
        )

    /**
     * After the first call, later calls return the stored service without creating a new client.
     */
    override suspend fun build(): T = cached ?: createClient().getService().also { cached = it }
}
