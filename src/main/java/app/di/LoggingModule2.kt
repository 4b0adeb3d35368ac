/*
 * Wires an advertising-id source, an account session service and a state source for the dependency
 * graph. The session is a UserAccountService assembled from a login configuration, an api service
 * builder, event storage, resources, a DefaultLogstashInfo supplier and two interceptors. Its
 * preferences store is created inline with a fixed preference name rather than injected.
 */
package app.di

import javax.inject.Named
import android.content.Context
import app.advertising2.AdvertisingIdService
import app.advertising2.AdvertisingIdSource
import app.api3.ApiService
import logging.Logger
import app.logstash.LogstashStorage
import app.prefs2.SharedPrefsStore
import app.resources2.ResourceProvider
import apibuilder.ApiServiceBuilder
import api.services.UserAccountService
import appconfiguration.ApiConfigurationProvider
import authentication.UserAccountServiceProviderAdapter
import app.account.StateSource
import auth.AuthSession
import auth.LoginApiServiceConfiguration
import com.syvetro.fx.logstash.models.DefaultLogstashInfo
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Interceptor

internal class LoggingModule2 {
    
    /**
     * Despite the method name, this builds an AdvertisingIdService from the context and logger,
     * with the IO dispatcher handed to it.
     */
    fun provideLogstashLogger(
        context: Context,
        loggerService: Logger,
        @IoDispatcher ioDispatcher: CoroutineDispatcher
    ): AdvertisingIdSource {
        return AdvertisingIdService(
            context,
            loggerService,
            ioDispatcher
        )
    }
    
    /**
     * The resourcesService parameter is accepted but never passed to UserAccountService. The
     * DefaultLogstashInfo value is passed as a function, so the service can request it when needed
     * instead of receiving a fixed value.
     */
    fun provideLogstashService(
        context: Context,
        configurationProvider: ApiConfigurationProvider<LoginApiServiceConfiguration>,
        logstashApiServiceBuilder: ApiServiceBuilder<ApiService>,
        eventStorageService: LogstashStorage,
        loggerService: Logger,
        resourcesService: ResourceProvider,
        defaultLogstashInfoProvider: () -> DefaultLogstashInfo,
        @Named("UserAgentInterceptor") userAgentInterceptor: Interceptor,
        @Named("DeviceIdInterceptor") deviceIdInterceptor: Interceptor
    ): AuthSession {
        // The configuration is read once from configurationProvider.getBlocking() when the service is
        // built.
        return UserAccountService(
            context = context,
            config = configurationProvider.getBlocking(),
            apiServiceBuilder = logstashApiServiceBuilder,
            eventStorageService = eventStorageService,
            prefsStore = SharedPrefsStore(
                appContext = context,
                preferenceName = "TouTvAccountPref"
            ),
            loggerService = loggerService,
            defaultLogstashInfoProvider = defaultLogstashInfoProvider,
            userAgentInterceptor = userAgentInterceptor,
            deviceIdInterceptor = deviceIdInterceptor
        )
    }

    /**
     * The adapter is returned unchanged, typed as StateSource.
     */
    fun provideServiceImpl(
            impl: UserAccountServiceProviderAdapter
    ): StateSource {
        return impl
    }
}
