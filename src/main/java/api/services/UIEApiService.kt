/*
 * Holds the LoginApi client behind UieApi; the primary constructor takes a ready client, and the
 * secondary constructor builds one from a LoginApiServiceConfiguration.
 */
package api.services

import okhttp3.Interceptor
import app.login.api.LoginApi
import auth.LoginApiServiceConfiguration
import auth.UieApi
import com.syvetro.fx.core.models.DefaultLogServiceTag
import converter.JsonConverterFactory
import logging.EventLogger
import logging.Logger
import network.retrofit.RetrofitService

class UIEApiService(
    private val configuration: LoginApiServiceConfiguration,
    private val eventLogger: EventLogger,
    private val logger: Logger,
    private val uieRetrofitService: LoginApi,
) : UieApi {
    companion object {
        private val logTag = DefaultLogServiceTag.joinTags("Service", UIEApiService::class.java.simpleName)
    }

    /**
     * Builds the client with Retrofit, using uieServiceUrl as the base URL and an OkHttp client
     * with the configured timeout and the extra interceptors in the order given.
     * JsonConverterFactory is the only converter, and when no interceptors are passed the
     * interceptor list is empty.
     */
    constructor(
        configuration: LoginApiServiceConfiguration,
        eventLogger: EventLogger,
        logger: Logger,
        vararg extraInterceptors: Interceptor,
    ) : this(
        configuration,
        eventLogger,
        logger,
        uieRetrofitService = RetrofitService(
            service = LoginApi::class.java,
            baseUrl = configuration.uieServiceUrl,
            okHttpClient = RetrofitService.createOkHttpClient(
                timeout = configuration.timeout,
                interceptors = listOf(*extraInterceptors),
            ),
            converterFactories = listOf(
                JsonConverterFactory.create()
            ),
        ).service,
    )
}
