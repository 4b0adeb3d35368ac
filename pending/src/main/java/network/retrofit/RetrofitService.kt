package network.retrofit

import apibuilder.ApiServiceBuilder
import java.util.concurrent.TimeUnit
import p7.f_2
import sg.F_2
import sg.e_2
import sg.h_2
import ug.a_2
import network.converter.DefaultConverterFactory
import vd.w_2
import vd.z_2

internal class RetrofitService<T>(
    private val service: Class<out T>,
    private val baseUrl: String,
    private val okHttpClient: z_2,
    private val converterFactories: List<h_2.a_2>? = null,
    private val callAdapterFactories: List<e_2.a_2>? = null,
) : ApiServiceBuilder<T> {

    /**
     * Built on the first call and reused, so later calls return this same instance.
     */
    private var cachedService: T? = null


    override suspend fun build(): T {
        val existingService = cachedService
        if (existingService != null) {
            return existingService
        }

        // DefaultConverterFactory is passed before the caller-supplied factories, so it always
        // stays ahead of them.
        val retrofitBuilder = F_2.b_2()
            .c(baseUrl)
            .g(okHttpClient)
            .b(DefaultConverterFactory())

        // A null list and an empty list both add nothing.
        converterFactories?.also { converterFactories ->
            converterFactories.forEach {
                retrofitBuilder.b(it)
            }
        }
        callAdapterFactories?.also { callAdapterFactories ->
            callAdapterFactories.forEach {
                retrofitBuilder.a(it)
            }
        }

        val retrofit = retrofitBuilder
            .e()

        // Cached only after a successful build; if building throws, the cache stays empty and the
        // next call tries again.
        val service = retrofit.b(this.service)
        cachedService = service
        return service
    }

    companion object {
        fun createGsonConverterFactory(): a_2 {
            return a_2
                .g(f_2().b())
        }

        /**
         * The same timeout, in seconds, goes to both calls; interceptors are added in list order,
         * and null adds none.
         */
        fun createOkHttpClient(timeout: Long, interceptors: List<w_2>?): z_2 {
            return z_2.a_2()
                .f(timeout, TimeUnit.SECONDS)
                .L(timeout, TimeUnit.SECONDS)
                .also { builder ->
                    interceptors?.also { interceptors ->
                        interceptors.forEach {
                            builder.a(it)
                        }
                    }
                }
                .c()

        }
    }
}
