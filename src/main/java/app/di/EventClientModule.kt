/*
 * Builds the HTTP clients for the meta media and validation media APIs. Each one shares the
 * injected OkHttpClient and event logger and gets the logging interceptor as its only default
 * interceptor. They differ in how requests are identified: the meta media client and the anonymous
 * validation client use the client key interceptor, while the authenticated validation client uses
 * the authentication and refresh-token interceptors.
 */
package app.di

import javax.inject.Named
import logging.EventLogger
import appconfiguration.ApiConfigurationProvider
import app.media.validation.MediaApiConfig
import app.media.validation.MetaMediaApi
import app.media.validation.MetaMediaApiService
import app.media.validation.ValidationMediaAnonymousApiService
import app.media.validation.ValidationMediaAuthenticatedApiService
import app.media.validation.ValidationMediaConfiguration
import app.media.validation.ValidationMediaV2AnonymousApiService
import app.media.validation.ValidationMediaV2AuthenticatedApiService
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class EventClientModule {

    /**
     * Every client here gets a single value read from configProvider.getBlocking() when it is created.
     * Configuration values that arrive later do not reach an instance that has already been built.
     */
    fun provideAuthenticatedEventClient(
        okHttpClient: OkHttpClient,
        configProvider: ApiConfigurationProvider<MediaApiConfig>,
        eventLoggerService: EventLogger,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("ClientKeyInterceptor") clientKeyInterceptor: Interceptor
    ): MetaMediaApi {
        // The spread of a one-element array fills the defaultInterceptors vararg, so the logging
        // interceptor is the only entry. Adding more means adding to this array.
        return MetaMediaApiService(
            okHttpClient = okHttpClient,
            configuration = configProvider.getBlocking(),
            clientKeyInterceptor = clientKeyInterceptor,
            eventLoggerService = eventLoggerService,
            defaultInterceptors = *arrayOf(httpLoggingInterceptor)
        )
    }

    /**
     * This method and provideRefreshingEventClient read the same ValidationMediaConfiguration
     * provider, so both clients use the same base URL and timeout. Only
     * provideAuthenticatedEventClient uses MediaApiConfig.
     */
    fun provideAnonymousEventClient(
        okHttpClient: OkHttpClient,
        configProvider: ApiConfigurationProvider<ValidationMediaConfiguration>,
        eventLoggerService: EventLogger,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("ClientKeyInterceptor") clientKeyInterceptor: Interceptor
    ): ValidationMediaAnonymousApiService {
        // The V2 implementation is returned under the ValidationMediaAnonymousApiService type, so
        // consumers cannot tell which version they hold.
        return ValidationMediaV2AnonymousApiService(
            okHttpClient = okHttpClient,
            configuration = configProvider.getBlocking(),
            clientKeyInterceptor = clientKeyInterceptor,
            eventLoggerService = eventLoggerService,
            defaultInterceptors = *arrayOf(httpLoggingInterceptor)
        )
    }

    fun provideRefreshingEventClient(
        okHttpClient: OkHttpClient,
        configProvider: ApiConfigurationProvider<ValidationMediaConfiguration>,
        eventLoggerService: EventLogger,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("AuthenticationInterceptor") authenticationInterceptor: Interceptor,
        @Named("RefreshTokenInterceptor") refreshTokenInterceptor: Interceptor
    ): ValidationMediaAuthenticatedApiService {
        // No client key interceptor is passed here. Requests are instead identified by the
        // authentication interceptor and the refresh-token interceptor.
        return ValidationMediaV2AuthenticatedApiService(
            okHttpClient = okHttpClient,
            configuration = configProvider.getBlocking(),
            authenticationInterceptor = authenticationInterceptor,
            refreshTokenInterceptor = refreshTokenInterceptor,
            eventLoggerService = eventLoggerService,
            defaultInterceptors = *arrayOf(httpLoggingInterceptor)
        )
    }
}
