/*
 * Builds SettingsApi through NetworkCacheModule.provideApiService from an OkHttp client, token
 * info, build configuration, a timeout, two interceptors, a mock call recorder and an
 * OkHttpStrategy. get() resolves all eight providers on every call and passes their values in that
 * order. provideRecommendations forwards them unchanged and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import config.BuildConfigService;
import mock.MockCallRecorder;
import app.okhttp.OkHttpStrategy;
import settings.remote.SettingsApi;
import token.TokenInfo;

public final class RecommendationsFactory implements Factory<SettingsApi> {
    private final NetworkCacheModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    private final Provider<TokenInfo> configurationProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    /**
     * Yields a boxed Long. Unboxing it into the long defaultTimeout parameter throws
     * NullPointerException if the provider returns null.
     */
    private final Provider<Long> timeoutProvider;

    private final Provider<Interceptor> httpLoggingInterceptorProvider;

    private final Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider;

    private final Provider<MockCallRecorder> mockSwitchProvider;

    /**
     * Supplies the OkHttpStrategy, which is passed as the last argument.
     */
    private final Provider<OkHttpStrategy> okHttpIdlingStrategyProvider;

    /**
     * Parameters come in the same order as get() passes values on. Any reordering here must be
     * mirrored in get() and provideRecommendations.
     */
    public RecommendationsFactory(
            NetworkCacheModule module,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<TokenInfo> configurationProvider,
            Provider<BuildConfigService> buildConfigurationServiceProvider,
            Provider<Long> timeoutProvider,
            Provider<Interceptor> httpLoggingInterceptorProvider,
            Provider<Interceptor> ottDefaultQueryParametersInterceptorProvider,
            Provider<MockCallRecorder> mockSwitchProvider,
            Provider<OkHttpStrategy> okHttpIdlingStrategyProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.configurationProvider = configurationProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.timeoutProvider = timeoutProvider;
        this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
        this.ottDefaultQueryParametersInterceptorProvider = ottDefaultQueryParametersInterceptorProvider;
        this.mockSwitchProvider = mockSwitchProvider;
        this.okHttpIdlingStrategyProvider = okHttpIdlingStrategyProvider;
    }

    @Override
    public SettingsApi get() {
        // Both Interceptor providers share a type, so only position decides their roles. httpLoggingInterceptorProvider
        // becomes httpLoggingInterceptor and ottDefaultQueryParametersInterceptorProvider becomes ottDefaultQueryParametersInterceptor.
        // Swapping them still compiles.
        return provideRecommendations(
                module,
                okHttpClientProvider.get(),
                configurationProvider.get(),
                buildConfigurationServiceProvider.get(),
                timeoutProvider.get(),
                httpLoggingInterceptorProvider.get(),
                ottDefaultQueryParametersInterceptorProvider.get(),
                mockSwitchProvider.get(),
                okHttpIdlingStrategyProvider.get());
    }

    /**
     * Here the OkHttpClient arrives as safeOkHttpClient and the TokenInfo as tokenInfo. Position,
     * not name, binds each value to its parameter.
     */
    public static SettingsApi provideRecommendations(NetworkCacheModule module, OkHttpClient safeOkHttpClient, TokenInfo tokenInfo, BuildConfigService buildConfigService, long defaultTimeout, Interceptor httpLoggingInterceptor, Interceptor ottDefaultQueryParametersInterceptor, MockCallRecorder mockCallRecorder, OkHttpStrategy okHttpIdlingStrategy) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(safeOkHttpClient, tokenInfo, buildConfigService, defaultTimeout, httpLoggingInterceptor, ottDefaultQueryParametersInterceptor, mockCallRecorder, okHttpIdlingStrategy));
    }
}
