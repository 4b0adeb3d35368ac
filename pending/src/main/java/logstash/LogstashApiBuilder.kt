package logstash

import app.api3.ApiService
import app.network.LazyApiService
import app.network.ServiceFactory
import okhttp3.OkHttpClient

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
        // Drops the cached service so the next build resolves one with the new URL and timeout.
        cachedApi = null
        this.baseUrl = baseUrl
        this.timeout = timeout
    }

    override suspend fun build(): ApiService? {
        cachedApi?.let { return it }
        val url = baseUrl
        // Returns null until configure has supplied a non-blank URL and a timeout; once resolved,
        // the service is reused until configure runs again.
        if (url.isNullOrBlank()) return null
        val timeoutMs = timeout ?: return null

        val acpApiService = LazyApiService<ApiService>(
            clazz = ApiService::class.java,
            baseUrl = url,
            timeout = timeoutMs,
            client = okHttpClient,
            interceptors = emptyList()
        ).resolve()
        cachedApi = acpApiService
        return acpApiService
    }
}
