package app.network

import apibuilder.ApiServiceBuilder
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * A [apibuilder.ApiServiceBuilder] that lazily constructs and caches an [OkHttpClient] and Retrofit
 * service on first use ([build] or [getService]). Subsequent calls return the cached instance.
 *
 * @param T The Retrofit service interface type to build.
 * @property clazz The [Class] of the Retrofit service interface.
 * @property baseUrl The base URL for all requests made by this service.
 * @property timeoutInSeconds Connect and read timeout in seconds.
 * @property okHttpClient The base [OkHttpClient] to extend; interceptors are added to a derived builder.
 * @property interceptors Interceptors to add on top of the base client.
 * @property converterFactories Converter factories for response/request serialisation.
 * @property callAdapterFactories Optional call-adapter factories.
 */
class LazyApiService<T : Any>(
    private val clazz: Class<T>,
    private val baseUrl: String,
    private val timeoutInSeconds: Long,
    private val okHttpClient: OkHttpClient,
    private val interceptors: List<Interceptor>,
    private val converterFactories: List<Converter.Factory> = defaultConverters(),
    private val callAdapterFactories: List<CallAdapter.Factory>? = null,
) : apibuilder.ApiServiceBuilder<T> {

    private var cachedClient: OkHttpClient? = null
    private var cachedService: T? = null

    /**
     * Derives a client from the base [OkHttpClient] with connect and read timeouts of
     * [timeoutInSeconds] seconds, adds [interceptors] and builds it.
     */
    private fun buildClient(timeoutInSeconds: Long): OkHttpClient {
        // newBuilder leaves the base client unchanged, and the derived client shares its
        // connection pool and dispatcher.
        val builder = okHttpClient.newBuilder()
            .connectTimeout(timeoutInSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutInSeconds, TimeUnit.SECONDS)
        // These are added after any interceptors already on the base client, in list order.
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    /**
     * Builds the Retrofit service on first call and returns it. Subsequent calls return the
     * cached instance.
     */
    override suspend fun build(): T = lazyService

    /**
     * Synchronously returns (and lazily initialises) the Retrofit service. Equivalent to [build]
     * but not a suspend call.
     */
    fun getService(): T = lazyService

    /**
     * Only a non-null cachedService skips this block; if baseUrl is rejected or create throws,
     * nothing is cached and the next access rebuilds the client.
     */
    private val lazyService: T
        get() = cachedService ?: run {
            val client = buildClient(timeoutInSeconds)
            cachedClient = client
            val retrofitBuilder = Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
            // Retrofit tries converter factories in the order added, so earlier entries win for
            // types they can handle.
            converterFactories.forEach { retrofitBuilder.addConverterFactory(it) }
            // A null list adds nothing, and Retrofit's built-in call adapters still apply.
            callAdapterFactories?.forEach { retrofitBuilder.addCallAdapterFactory(it) }
            retrofitBuilder.build()
                .create(clazz)
                .also { cachedService = it }
        }

    /**
     * The default JSON rejects unknown keys, but coerceInputValues maps nulls and unknown enum
     * values to property defaults where one exists.
     */
    companion object {
        /** Default lenient JSON converter used when no converter factories are given. */
        private fun defaultConverters(): List<Converter.Factory> = listOf(
            Json { ignoreUnknownKeys = false; isLenient = true; coerceInputValues = true; encodeDefaults = true }
                .asConverterFactory("application/json".toMediaType()),
        )
    }
}
