package api.services

import okhttp3.Interceptor
import app.api3.ApiService
import auth.AnalyticsService
import auth.LoginApiServiceConfiguration
import com.syvetro.fx.core.models.DefaultLogServiceTag
import logging.EventLogger
import logging.Logger
import network.retrofit.RetrofitService
import converter.JsonConverterFactory
/**
 * Analytics service using Adestra.
 *
 * @param configuration See [LoginApiServiceConfiguration].
 * @param logger Will be used for logging.
 */
class AdestraApiService(
        private val configuration: LoginApiServiceConfiguration,
        private val logger: Logger,
        private val eventLogger: EventLogger,
        private val apiService: ApiService
) : AnalyticsService {

    /**
     * Create an Analytics service implementation.
     * @param configuration See [LoginApiServiceConfiguration].
     * @param logger Will be used for logging.
     */
    constructor(
            configuration: LoginApiServiceConfiguration,
            logger: Logger,
            eventLogger: EventLogger,
            vararg extraInterceptors: Interceptor
    ) : this(
            configuration,
            logger,
            eventLogger,
            RetrofitService(
                    ApiService::class.java,
                    configuration.serviceUrl,
                    RetrofitService.createOkHttpClient(configuration.timeout, listOf(*extraInterceptors)),
                    listOf(
                            JsonConverterFactory.create(),
                    )
            ).service
    )

    companion object {
        // The tag joins a service prefix with the simple class name.
        private val LOG_TAG = DefaultLogServiceTag.joinTags("Service", AdestraApiService::class.java.simpleName)
    }
}
