/*
 * Builds the analytics network stack. provideApiServiceBuilder combines the shared OkHttpClient,
 * TokenInfo, the logging interceptor and the default query-parameter interceptor into an
 * OttRemoteBuilder for AnalyticsApi. It adds a mock interceptor only in mock-enabled builds.
 * provideDefaultApiService takes that builder and a dispatcher and returns the RemoteMediaAnalytic
 * variant that matches the device type.
 */
package app.di

import javax.inject.Named
import analytics.remote2.AnalyticsApi
import analytics.remote2.GemRemoteMediaAnalytic
import analytics.remote2.RemoteMediaAnalytic
import analytics.remote2.TouTvRemoteMediaAnalytic
import analytics.repository.ProgramMetadataSource
import analytics.repository.RemoteProgramMetadataSource
import apibuilder.ApiServiceBuilder
import app.mock2.MockSwitchManager
import app.network.interceptors.MockInterceptor
import config.BuildConfigService
import device.DeviceInfo
import kotlinx.coroutines.CoroutineDispatcher
import mock.MockCallRecorder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ott.remote2.OttRemoteBuilder
import token.TokenInfo

internal class ApiModule2 {

    fun provideApiServiceBuilder(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder
    ): ApiServiceBuilder<AnalyticsApi> {

        // The mock interceptor is added only when the build config enables mocks. Otherwise the
        // array is empty, so the spread below passes no extra interceptors.
        val mockInterceptors = if (buildConfigurationService.isMockEnabled()) {
            arrayOf(MockInterceptor(MockSwitchManager(mockSwitch)))
        } else {
            emptyArray<MockInterceptor>()
        }

        // The spread operator turns the array contents into varargs, so additionalInterceptors
        // receives zero or one MockInterceptor.
        return OttRemoteBuilder(
            configuration = configuration,
            okHttpClient = okHttpClient,
            httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor,
            clazz = AnalyticsApi::class.java,
            additionalInterceptors = *mockInterceptors
        )
    }

    /**
     * The remote implementation is returned unchanged under the ProgramMetadataSource type.
     */
    fun bindApiRepository(impl: RemoteProgramMetadataSource): ProgramMetadataSource {
        return impl
    }

    fun provideDefaultApiService(defaultApiServiceBuilder: ApiServiceBuilder<AnalyticsApi>, dispatcher: CoroutineDispatcher): RemoteMediaAnalytic {
        // Both variants receive the same builder and dispatcher. Only the DeviceInfo check decides
        // which class is built.
        return if (DeviceInfo.instance.isGemApp()) {
            GemRemoteMediaAnalytic(defaultApiServiceBuilder, dispatcher)
        } else {
            TouTvRemoteMediaAnalytic(defaultApiServiceBuilder, dispatcher)
        }
    }

}
