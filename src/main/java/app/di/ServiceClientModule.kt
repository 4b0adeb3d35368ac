package app.di

import javax.inject.Named
import analytics.floodlight.FloodLightConfig
import analytics.floodlight.FloodLightTracker
import app.floodlight.FloodLightService
import logging.Logger
import app.network.LazyApiService
import appconfiguration.ApiConfigurationProvider
import network.RemoteConfigService
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class ServiceClientModule {

    fun provideServiceClient(
        configProvider: ApiConfigurationProvider<FloodLightConfig>,
        logger: Logger,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("UserAgentInterceptor") userAgentInterceptor: Interceptor
    ): FloodLightTracker {
        // The configuration is read once. Both the api base value and the floodLightUrl lambda use
        // this same captured config, so they never differ for a given tracker.
        val config = configProvider.getBlocking()
        return FloodLightService(
            apiServiceBuilder = LazyApiService(
                RemoteConfigService::class.java,
                config.accountId,
                config.timeoutMillis,
                okHttpClient,
                listOf(
                    httpLoggingInterceptor,
                    userAgentInterceptor
                )
            ),
            floodLightUrl = { config.accountId },
            logger
        )
    }
}
