/*
 * Builds the ApiService lazily from the base URL and timeout set by configure, and caches the
 * result until configure runs again.
 */
package logstash

import app.api3.ApiService
import app.network.LazyApiService
import app.network.ServiceFactory
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

internal class LogstashApiBuilder(
    private val okHttpClient: OkHttpClient
) : ServiceFactory<ApiService> {

    private var baseUrl: String? = null
    private var timeout: Long? = null
    private var cachedApi: ApiService? = null

    override fun configure(
        baseUrl: String,
        timeout: Long
    ) {
        // Clearing the cache first makes the next build use the new URL and timeout instead of
        // returning the old service.
        cachedApi = null
        this.baseUrl = baseUrl
        this.timeout = timeout
    }

    override suspend fun build(): ApiService {
        cachedApi?.let { return it }
        val url = baseUrl
        // Fails until configure has supplied a non-blank URL and a timeout; once resolved, the
        // service is reused until configure runs again.
        check(!url.isNullOrBlank()) { "apiService not set yet" }
        val timeoutMs = checkNotNull(timeout) { "apiService not set yet" }

        // The timeout is taken as milliseconds and truncated to whole seconds, so 1500 becomes 1
        // and anything under 1000 becomes 0.
        val acpApiService = LazyApiService<ApiService>(
            clazz = ApiService::class.java,
            baseUrl = url,
            timeoutInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeoutMs),
            okHttpClient = okHttpClient,
            interceptors = emptyList()
        ).build()
        cachedApi = acpApiService
        return acpApiService
    }
}
