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

class OttRemoteBuilder<T>(
    private val configuration: TokenInfo,
    private val okHttpClient: OkHttpClient,
    private val httpLoggingInterceptor: Interceptor,
    private val ottDefaultQueryParametersInterceptor: Interceptor,
    private val clazz: Class<T> = OttApi::class.java as Class<T>,
    vararg private val additionalInterceptors: Interceptor,
) : ApiServiceBuilder<T> {
    // Service created on first request and reused afterwards
    private var cached: T? = null

    private fun createClient() =
        LazyApiService<T>(
            clazz = clazz,
            url = configuration.token,
            timeout = configuration.expiresAt,
            client = okHttpClient,
            interceptors =
                listOf(
                    ottDefaultQueryParametersInterceptor,
                    *additionalInterceptors,
                    httpLoggingInterceptor,
                ),
            converters = listOf(
                asConverterFactory(
                    Json {
                        e(false)
                        f(true)
                    },
                    "application/json".toMediaType(),
                ),
            ),
        )

    /**
     * The first call builds the service; later calls return the cached one.
     */
    override suspend fun getOrCreate(): T = cached ?: createClient().getService().also { cached = it }
}
