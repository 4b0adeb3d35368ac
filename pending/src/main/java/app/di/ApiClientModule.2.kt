package app.di

import apibuilder.ApiServiceBuilder
import config.BuildConfigService
import app.mock2.MockSwitchManager
import app.network.interceptors.MockInterceptor
import solsaro.remote.SolsaRoApi
import mock.MockCallRecorder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ott.remote2.OttRemoteBuilder
import token.TokenInfo

class ApiClientModule {

    /**
     * Only cacheControlInterceptor and the optional mock interceptor go into the trailing vararg.
     * The logging and default-query interceptors are passed as separate arguments.
     */
    fun provideApiClient(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        httpLoggingInterceptor: Interceptor,
        ottDefaultQueryParametersInterceptor: Interceptor,
        cacheControlInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder
    ): ApiServiceBuilder<SolsaRoApi> {
        // The mock interceptor is added only when the build has mocking enabled. It always comes
        // after the cache-control interceptor.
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
