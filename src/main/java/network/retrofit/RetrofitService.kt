/*
 * Builds a Retrofit implementation of the given service interface on the first build call and
 * caches it for every later call. The builder gets the base URL and OkHttp client, then
 * DefaultConverterFactory, then any extra converter and call adapter factories. The service getter
 * delegates to ApiServiceBuilder.ServiceBuilderHelper.buildService for callers outside coroutines.
 * The companion object offers helpers for a Gson converter and an OkHttpClient.
 */
package network.retrofit

import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import apibuilder.ApiServiceBuilder
import java.util.concurrent.TimeUnit
import network.converter.DefaultConverterFactory
internal class RetrofitService<T>(
    service: Class<out T>,
    private val baseUrl: String,
    private val okHttpClient: OkHttpClient,
    private val converterFactories: List<Converter.Factory>? = null,
    private val callAdapterFactories: List<CallAdapter.Factory>? = null,
) : ApiServiceBuilder<T> {

    private val serviceClass = service

    /**
     * The service for callers outside coroutines: build() on this thread.
     */
    val service: T
        get() = ApiServiceBuilder.ServiceBuilderHelper.buildService(this)

    /**
     * Set only by build; once it is set, later calls return it without building a new Retrofit.
     */
    private var cachedService: T? = null


    override suspend fun build(): T {
        val existingService = cachedService
        if (existingService != null) {
            return existingService
        }

        val retrofitBuilder = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .addConverterFactory(DefaultConverterFactory())

        // Retrofit asks converter factories in the order they were added, so
        // DefaultConverterFactory wins over these for any type it handles.
        converterFactories?.also { converterFactories ->
            converterFactories.forEach {
                retrofitBuilder.addConverterFactory(it)
            }
        }
        callAdapterFactories?.also { callAdapterFactories ->
            callAdapterFactories.forEach {
                retrofitBuilder.addCallAdapterFactory(it)
            }
        }

        val retrofit = retrofitBuilder
            .build()

        val service = retrofit.create(serviceClass)
        cachedService = service
        return service
    }

    companion object {
        fun createGsonConverterFactory(): GsonConverterFactory {
            return GsonConverterFactory
                .create(GsonBuilder().create())
        }

        /**
         * The timeout is in seconds and applies to both connect and read, so 30 gives each a
         * 30-second limit. Interceptors are added, and later run, in list order.
         */
        fun createOkHttpClient(timeout: Long, interceptors: List<Interceptor>?): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .also { builder ->
                    interceptors?.also { interceptors ->
                        interceptors.forEach {
                            builder.addInterceptor(it)
                        }
                    }
                }
                .build()

        }
    }
}
