/*
 * Builds an ApiServiceBuilder for IxmeTroApi by passing the client, the token configuration and
 * the interceptors to OttRemoteBuilder. The build configuration is read on each call, so a builder
 * that has already been returned keeps the interceptor list it was given.
 */
package app.di

import javax.inject.Named
import config.BuildConfigService
import app.mock2.MockSwitchManager
import app.network.interceptors.MockInterceptor
import token.TokenInfo
import apibuilder.ApiServiceBuilder
import mock.MockCallRecorder
import ixmetro.remote.IxmeTroApi
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ott.remote2.OttRemoteBuilder

/**
 * Holds no state, so separate calls do not affect each other.
 */
class ApiServiceFactory {
    fun provideApiService(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        @Named("NoOpInterceptor") cacheControlInterceptor: Interceptor,
        @Named("AuthenticationInterceptor") authenticationInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder
    ): ApiServiceBuilder<IxmeTroApi> {
        // The mock interceptor is only added when the build configuration enables it
        val interceptors = if (buildConfigurationService.isMockEnabled()) {
            // A new manager wraps the injected recorder on each call, so builders from separate
            // calls do not share a manager.
            val mockSwitchManager = MockSwitchManager(mockSwitch)
            // Keeps the other branch's two interceptors in the same order and adds the mock
            // interceptor after authentication.
            arrayOf<Interceptor>(
                cacheControlInterceptor,
                authenticationInterceptor,
                MockInterceptor(mockSwitchManager)
            )
        } else {
            arrayOf<Interceptor>(
                cacheControlInterceptor,
                authenticationInterceptor
            )
        }
        // The logging and default-query-parameter interceptors are passed separately in both
        // branches. The array is spread as trailing varargs after IxmeTroApi.
        return OttRemoteBuilder(
            configuration,
            okHttpClient,
            httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor,
            IxmeTroApi::class.java,
            *interceptors
        )
    }

}
