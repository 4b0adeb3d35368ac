/*
 * Holds a Retrofit factory for the ApiService at the given base URL. It builds a default
 * OkHttpClient when none is supplied.
 */
package app.logstash3

import app.api3.ApiService
import apibuilder.ApiServiceBuilder
import network.retrofit.RetrofitService
import okhttp3.OkHttpClient

class LogstashClientProvider(
    logstashBaseUrl: String,
    private val okHttpClient: OkHttpClient?
) : ApiServiceBuilder<ApiService> {

    private val baseUrl = logstashBaseUrl

    /**
     * Created once at construction, so every build() call reuses this factory.
     */
    private val apiService =
        RetrofitService(
            service = ApiService::class.java,
            baseUrl = baseUrl,
            okHttpClient = okHttpClient ?: OkHttpClient.Builder().build()
        )

    override suspend fun build(): ApiService {
        return apiService.build()
    }
}
