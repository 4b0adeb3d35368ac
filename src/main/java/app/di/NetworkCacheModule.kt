/*
 * Builds the shared HTTP and configuration layer. The shared OkHttpClient gets a 10 MB disk cache
 * and offline, user-agent and device-id interceptors. provideApiService derives a client from it
 * with its own read timeout and extra interceptors for SettingsApi. The configuration path runs
 * from the environment-based cache key name, to a preference-backed AppConfigurationCache, to an
 * AppConfigurationRepositoryImpl that combines that cache with the remote source.
 */
package app.di

import javax.inject.Named
import android.content.Context
import dispatchers.CoroutineDispatchers
import app.datasource.appconfiguration.AppConfigurationRemote
import app.instance.AppInstanceProvider
import app.interceptor.HeadersInterceptor
import app.interceptor.QueryInterceptor
import app.mock2.MockSwitchManager
import app.network.LazyApiService
import app.network.interceptors.DeviceIdInterceptor
import app.network.interceptors.MockInterceptor
import app.network.interceptors.OfflineInterceptor
import app.okhttp.OkHttpStrategy
import app.okhttp.buildWithStrategy
import app.preferences.PreferenceDataStoreService
import appconfiguration.AppConfigurationRepository
import appconfiguration2.AppConfigurationRepository as AppConfigurationLocalSource
import appconfiguration2.AppConfigurationSource
import environment.ApiEnvironmentService
import config.BuildConfigService
import repository.configuration.AppConfigurationRepository as AppConfigurationRepositoryImpl
import device.DeviceInfo
import featureflags.FeatureFlagService
import kotlinx.coroutines.CoroutineDispatcher
import logging.EventLogger
import logging.Logger
import mock.MockCallRecorder
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import settings.remote.SettingsApi
import settings2.AppSettings
import token.TokenInfo
import tv.tou.android.datasources.cache.appconfiguration.AppConfigurationCache
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider
import java.util.Locale
import java.util.concurrent.TimeUnit

class NetworkCacheModule {

    fun provideAppConfigurationCache(
        cacheKeyNameProvider: ConfigurationCacheKeyNameProvider,
        preferenceDataStoreService: PreferenceDataStoreService,
        dispatchers: CoroutineDispatchers,
    ): AppConfigurationLocalSource {
        // cacheKeyNameProvider is invoked once here, so the cache keeps the key name produced at
        // creation time.
        return AppConfigurationCache(
            cacheKeyNameProvider.invoke(),
            preferenceDataStoreService,
            dispatchers,
        )
    }

    fun bindConfigurationRemote(service: AppConfigurationRemote): AppConfigurationSource {
        return service
    }

    fun provideConfigurationRepository(
        configuration: TokenInfo,
        remote: AppConfigurationSource,
        cache: AppConfigurationLocalSource,
        @IoDispatcher ioDispatcher: CoroutineDispatcher,
        logger: Logger,
        eventLoggerService: EventLogger,
        appPreferences: AppSettings,
        featureFlagService: FeatureFlagService
    ): AppConfigurationRepository {
        // The refresh delay is 7 days, which is 604,800,000 ms. The memory delay is 1 hour, which
        // is 3,600,000 ms. Both are fixed here rather than injected.
        return AppConfigurationRepositoryImpl(
            configuration = configuration,
            remote = remote,
            cache = cache,
            settingsEndpointMinRefreshDelayInMs = TimeUnit.DAYS.toMillis(7),
            settingsEndpointMinMemoryDelayInMs = TimeUnit.HOURS.toMillis(1),
            ioDispatcher = ioDispatcher,
            logger = logger,
            eventLoggerService = eventLoggerService,
            appPreference = appPreferences,
            featureFlagService = featureFlagService,
        )
    }

    fun provideCacheKeyNameProvider(apiEnvironmentService: ApiEnvironmentService): ConfigurationCacheKeyNameProvider {
        // The key name is the current environment's name lowercased with Locale.ROOT, so a name
        // such as ABC becomes abc regardless of the device locale.
        return ConfigurationCacheKeyNameProvider(
            apiEnvironmentService.currentEnvironment.name.lowercase(Locale.ROOT)
        )
    }

    @Named("DeviceIdInterceptor")
    fun provideAppInstanceIdInterceptor(appInstanceIdRepository: AppInstanceProvider): Interceptor {
        // A lambda is passed instead of the ID itself, so getAppInstanceId runs only when
        // DeviceIdInterceptor calls it, not when this provider runs.
        return DeviceIdInterceptor { appInstanceIdRepository.getAppInstanceId() }
    }

    @Named("OfflineInterceptor")
    fun bindOfflineInterceptor(offlineInterceptor: OfflineInterceptor): Interceptor {
        // The injected OfflineInterceptor is returned as is under the OfflineInterceptor name.
        return offlineInterceptor
    }

    fun provideOkHttpClient(
        context: Context,
        @Named("UserAgentInterceptor") userAgentInterceptor: Interceptor,
        @Named("DeviceIdInterceptor") deviceIdInterceptor: Interceptor,
        @Named("OfflineInterceptor") offlineInterceptor: Interceptor,
        okHttpIdlingStrategy: OkHttpStrategy
    ): OkHttpClient {
        // 10 × 1024 × 1024 gives 10,485,760 bytes. The L suffix keeps the arithmetic in Long.
        val cacheSize = 10L * 1024 * 1024 // 10Mb
        // The HTTP cache lives in the app's cache directory, which Android may clear when storage
        // runs low.
        val cacheDirectory = context.cacheDir
        val cache = Cache(cacheDirectory, cacheSize)
        // OkHttp runs application interceptors in the order they are added: offline first, then
        // user agent, then device ID.
        return OkHttpClient.Builder()
            .cache(cache)
            .addInterceptor(offlineInterceptor)
            .addInterceptor(userAgentInterceptor)
            .addInterceptor(deviceIdInterceptor)
            .buildWithStrategy(okHttpIdlingStrategy)
    }

    @Named("OttDefaultQueryParametersInterceptor")
    fun provideDeviceIdInterceptor(context: Context): Interceptor {
        // Adds a "device" query parameter holding the platform name that DeviceInfo reports for
        // this context.
        return QueryInterceptor(hashMapOf("device" to DeviceInfo.instance.getPlatformName(context)))
    }

    fun provideApiService(
        okHttpClient: OkHttpClient,
        configuration: TokenInfo,
        buildConfigurationService: BuildConfigService,
        timeout: Long,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        mockSwitch: MockCallRecorder,
        okHttpIdlingStrategy: OkHttpStrategy
    ): SettingsApi {
        // The base URL is read from TokenInfo once, when the service is provided.
        val baseUrl = configuration.getToken()

        // With mocks enabled, the mock interceptor sits between the logging and query-parameter
        // interceptors. Otherwise only those two are passed.
        val mocks = if (buildConfigurationService.isMockEnabled()) {
            arrayOf(
                httpLoggingInterceptor,
                MockInterceptor(MockSwitchManager(mockSwitch)),
                ottDefaultQueryParametersInterceptor
            )
        } else {
            arrayOf(httpLoggingInterceptor, ottDefaultQueryParametersInterceptor)
        }

        // newBuilder keeps the shared client's settings and interceptors, and overrides only the
        // read timeout, which is interpreted as milliseconds. The same timeout value is also
        // handed to LazyApiService.
        val lazyApi = LazyApiService(
            SettingsApi::class.java,
            baseUrl,
            timeout,
            okHttpClient
                .newBuilder()
                .readTimeout(timeout, TimeUnit.MILLISECONDS).buildWithStrategy(okHttpIdlingStrategy),
            listOf(*mocks)
        )

        // Callers receive the service object from the LazyApiService wrapper, not the wrapper
        // itself.
        return lazyApi.getService()
    }

    @Named("UserAgentInterceptor")
    fun provideUserAgentInterceptor(buildConfigurationService: BuildConfigService): Interceptor {
        // Every request through this interceptor gets the User-Agent header built by
        // BuildConfigService.
        return HeadersInterceptor("User-Agent", buildConfigurationService.getUserAgent())
    }

}
