/*
 * Builds the service builder for InAppMessageApi on the same pattern as the OttApi builders in
 * ApiModule: TokenInfo, the injected OkHttpClient, the shared logging and default-query-parameter
 * interceptors, and a MockInterceptor only in mock-enabled builds. It adds no authentication or
 * refresh-token interceptors. Unlike the OttApi builders, it passes the service class explicitly
 * through clazz, and its binding is unqualified, told apart by the InAppMessageApi type argument.
 */
package app.di

import apibuilder.ApiServiceBuilder
import config.BuildConfigService
import app.inappmessaging.InAppMessageApi
import mock.MockCallRecorder
import app.mock2.MockSwitchManager
import app.network.interceptors.MockInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ott.remote2.OttRemoteBuilder
import token.TokenInfo

@Module
@InstallIn(SingletonComponent::class)
internal class OttApiModule {

    @Provides
    @Singleton
    fun provideOttApiServiceBuilder(
        configuration: TokenInfo,
        okHttpClient: OkHttpClient,
        @Named("LoggingInterceptor") httpLoggingInterceptor: Interceptor,
        @Named("OttDefaultQueryParametersInterceptor") ottDefaultQueryParametersInterceptor: Interceptor,
        buildConfigurationService: BuildConfigService,
        mockSwitch: MockCallRecorder,
    ): ApiServiceBuilder<InAppMessageApi> {
        val interceptors: Array<MockInterceptor> = if (buildConfigurationService.isMockEnabled()) {
            // A separate MockSwitchManager, wrapping the same singleton MockCallRecorder used by
            // the ApiModule builders.
            val mockSwitchManager = MockSwitchManager(
                ottSwitchRepository = mockSwitch,
            )
            arrayOf(
                MockInterceptor(mockSwitchManager),
            )
        } else {
            emptyArray()
        }
        return OttRemoteBuilder(
            configuration = configuration,
            okHttpClient = okHttpClient,
            httpLoggingInterceptor = httpLoggingInterceptor,
            ottDefaultQueryParametersInterceptor = ottDefaultQueryParametersInterceptor,
            clazz = InAppMessageApi::class.java,
            additionalInterceptors = *interceptors,
        )
    }
}
