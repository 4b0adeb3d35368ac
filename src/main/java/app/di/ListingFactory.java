/*
 * Builds the API service builder for IxmeTroApi through ApiServiceFactory.provideApiService. get()
 * resolves eight providers (token info, OkHttp client, four interceptors, build configuration and
 * mock call recorder) and passes their values on in that order. provideListing rejects a null
 * result. Nothing is cached, so each call resolves every dependency again.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import ixmetro.remote.IxmeTroApi;
import mock.MockCallRecorder;
import token.TokenInfo;

public final class ListingFactory implements Factory<ApiServiceBuilder<IxmeTroApi>> {
    private final ApiServiceFactory module;

    /**
     * Supplies the TokenInfo that provideApiService receives as its first argument.
     */
    private final Provider<TokenInfo> configurationProvider;

    /**
     * Supplies the OkHttpClient passed to the module together with the interceptors.
     */
    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<Interceptor> httpLoggingInterceptorProvider;

    private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

    private final Provider<Interceptor> cacheControlInterceptorProvider;

    private final Provider<Interceptor> authenticationInterceptorProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    /**
     * Supplies the MockCallRecorder, which is the last argument.
     */
    private final Provider<MockCallRecorder> mockSwitchProvider;

    /**
     * Only stores the providers. Callers must pass the four Interceptor providers in the same
     * order as the fields, because their type cannot tell them apart.
     */
    public ListingFactory(
            ApiServiceFactory module,
            Provider<TokenInfo> configurationProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Interceptor> httpLoggingInterceptorProvider,
            Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider,
            Provider<Interceptor> cacheControlInterceptorProvider,
            Provider<Interceptor> authenticationInterceptorProvider,
            Provider<BuildConfigService> buildConfigurationServiceProvider,
            Provider<MockCallRecorder> mockSwitchProvider) {
        this.module = module;
        this.configurationProvider = configurationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.ottDefaultQueryParametersInterceptorProvider = ottDefaultQueryParametersInterceptorProvider;
        this.cacheControlInterceptorProvider = cacheControlInterceptorProvider;
        this.authenticationInterceptorProvider = authenticationInterceptorProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.mockSwitchProvider = mockSwitchProvider;
    }

    @Override
    public ApiServiceBuilder<IxmeTroApi> get() {
        // Four providers share the Interceptor type, so only position decides their roles. They
        // become the logging, default-query-parameters, cache-control and authentication
        // interceptors, in that order.
        return provideListing(
                module,
                configurationProvider.get(),
                okHttpClientProvider.get(),
                httpLoggingInterceptorProvider.get(),
                ottDefaultQueryParametersInterceptorProvider.get(),
                cacheControlInterceptorProvider.get(),
                authenticationInterceptorProvider.get(),
                buildConfigurationServiceProvider.get(),
                mockSwitchProvider.get());
    }

    /**
     * Arguments are forwarded unchanged and in declaration order. checkNotNullFromProvides throws
     * NullPointerException if provideApiService returns null.
     */
    public static ApiServiceBuilder<IxmeTroApi> provideListing(ApiServiceFactory module, TokenInfo configuration, OkHttpClient okHttpClient, Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor, Interceptor cacheControlInterceptor, Interceptor authenticationInterceptor, BuildConfigService buildConfigurationService, MockCallRecorder mockSwitch) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(configuration, okHttpClient, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, cacheControlInterceptor, authenticationInterceptor, buildConfigurationService, mockSwitch));
    }
}
