/*
 * Builds the mock API service once and then reuses it. The first build call creates a
 * LazyApiService with a fixed base address, the given client and timeout, and a JSON converter,
 * then stores the service it returns. Interceptors are passed in a set order: the default query
 * parameters first, then any additional ones, with logging last.
 */
package ott.remote2

import apibuilder.ApiServiceBuilder
import app.environment.FixedAddresses
import app.network.LazyApiService
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import kotlinx.serialization.json.Json
import remote.api.MockApi
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

class OttPostmanApiRemoteBuilder(
    private val okHttpClient: OkHttpClient,
    private val timeout: Long,
    private val httpLoggingInterceptor: Interceptor,
    private val ottDefaultQueryParametersInterceptor: Interceptor,
    private vararg val additionalInterceptors: Interceptor,
) : ApiServiceBuilder<MockApi> {
    /**
     * Stays null until the first build call finishes, and only build sets it.
     */
    private var cachedApi: MockApi? = null

    private fun createBuilder(): LazyApiService<MockApi> =
        LazyApiService(
            clazz = MockApi::class.java,
            baseUrl = FixedAddresses.resolve("https://api.getpostman.com/", "mock/"),
            timeoutInSeconds = timeout,
            okHttpClient = okHttpClient,
            interceptors =
                listOf(
                    ottDefaultQueryParametersInterceptor,
                    *additionalInterceptors,
                    httpLoggingInterceptor
                ),
            converterFactories =
                listOf(
                    Json {
                        // Lets nullable fields that are missing from the JSON decode as null.
                        explicitNulls = false
                        // Skips response fields that the DTOs do not declare instead of failing
                        // the decode.
                        ignoreUnknownKeys = true
                    }.asConverterFactory("application/json".toMediaType()),
                ),
        )

    override suspend fun build(): MockApi =
        cachedApi ?: createBuilder().getService().also { cachedApi = it }
}
