/*
 * Builds the OkHttp-based service builders for the two remote APIs. Both take the same token
 * configuration, client, logging interceptor and default-query interceptor, and receive any
 * further interceptors through a trailing vararg. The SectionApi builder is a singleton and adds
 * the mock interceptor when isDebug is true. The SolsaRoApi builder is unscoped, always adds the
 * "NoOpInterceptor" interceptor, and adds the mock one only when isMockEnabled() is true. The two
 * APIs can therefore differ in whether mocks apply.
 */
package app.di

import apibuilder.ApiServiceBuilder
import config.BuildConfigService
import app.mock2.MockSwitchManager
import app.network.interceptors.MockInterceptor
import appconfiguration.AppConfigurationRepository
import dagger.Module
import dagger.Provides
import featureflag.GetKidsSectionEnabledFlag
import hubpage.remote.SectionApi
import javax.inject.Named
import javax.inject.Singleton
import mock.MockCallRecorder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ott.remote2.OttRemoteBuilder
import solsaro.remote.SolsaRoApi
import token.TokenInfo

@Module
@Suppress("UnusedPrivateMember")
class ApiClientModule {
    @Provides
    fun provideAppConfigurationService(
        apiConfigRepo: AppConfigurationRepository
    ): GetKidsSectionEnabledFlag {
        return GetKidsSectionEnabledFlag(apiConfigRepo)
    }

    @Provides
    @Singleton
    fun provideApiClientFactory(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor")
        httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor")
        ottDefaultQueryParametersInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder
    ): ApiServiceBuilder<SectionApi> {
        // The spread passes one MockInterceptor in debug builds and an empty array otherwise, so a
        // non-debug builder gets no interceptors beyond the four fixed arguments.
        return OttRemoteBuilder(
                configuration,
                okHttpClient,
                httpLoggingInterceptor,
                ottDefaultQueryParametersInterceptor,
                SectionApi::class.java,
                *if (buildConfigurationService.isDebug) {
                    val mockSwitchManager = MockSwitchManager(mockSwitch)
                    arrayOf(MockInterceptor(mockSwitchManager))
                } else {
                    emptyArray<MockInterceptor>()
                }
            )
    }

    @Provides
    fun provideApiClient(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        @Named("NoOpInterceptor") cacheControlInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder
    ): ApiServiceBuilder<SolsaRoApi> {
        // The cache-control interceptor always comes first, and the mock interceptor comes second
        // when mocks are enabled: [cacheControl, mock] versus [cacheControl]. Each call wraps the
        // shared MockCallRecorder in a new MockSwitchManager.
        val interceptors = if (buildConfigurationService.isMockEnabled()) {
            arrayOf(
                cacheControlInterceptor,
                MockInterceptor(MockSwitchManager(mockSwitch))
            )
        } else {
            arrayOf(cacheControlInterceptor)
        }

        return OttRemoteBuilder(
            configuration,
            okHttpClient,
            httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor,
            SolsaRoApi::class.java,
            *interceptors
        )
    }
}
