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

/**
 * get resolves each provider once per call, in constructor order, and forwards the values to
 * provideRecommendations.
 */
public final class RecommendationsFactory implements Factory<SettingsApi> {
    private final NetworkCacheModule module;

    private final Provider<OkHttpClient> sourceProvider;

    private final Provider<TokenInfo> configProvider;

    private final Provider<BuildConfigService> deviceProvider;

    private final Provider<Long> timeoutProvider;

    private final Provider<Interceptor> mapperProvider;

    private final Provider<Interceptor> filterProvider;

    private final Provider<MockCallRecorder> localeProvider;

    private final Provider<OkHttpStrategy> cacheProvider;

    public RecommendationsFactory(
            NetworkCacheModule module,
            Provider<OkHttpClient> sourceProvider,
            Provider<TokenInfo> configProvider,
            Provider<BuildConfigService> deviceProvider,
            Provider<Long> timeoutProvider,
            Provider<Interceptor> mapperProvider,
            Provider<Interceptor> filterProvider,
            Provider<MockCallRecorder> localeProvider,
            Provider<OkHttpStrategy> cacheProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.configProvider = configProvider;
        this.deviceProvider = deviceProvider;
        this.timeoutProvider = timeoutProvider;
        this.mapperProvider = mapperProvider;
        this.filterProvider = filterProvider;
        this.localeProvider = localeProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public SettingsApi get() {
        // Both Interceptor providers share a type, so only position decides their roles. mapperProvider
        // becomes dynamicIntervalInterceptor and filterProvider becomes headerInterceptor.
        // Swapping them still compiles.
        return provideRecommendations(
                module,
                sourceProvider.get(),
                configProvider.get(),
                deviceProvider.get(),
                timeoutProvider.get(),
                mapperProvider.get(),
                filterProvider.get(),
                localeProvider.get(),
                cacheProvider.get());
    }

    /**
     * defaultTimeout is a primitive long, so a null from timeoutProvider throws
     * NullPointerException when unboxed in get.
     */
    public static SettingsApi provideRecommendations(NetworkCacheModule module, OkHttpClient safeOkHttpClient, TokenInfo tokenInfo, BuildConfigService buildConfigService, long defaultTimeout, Interceptor dynamicIntervalInterceptor, Interceptor headerInterceptor, MockCallRecorder mockCallRecorder, OkHttpStrategy networkCacheStrategy) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(safeOkHttpClient, tokenInfo, buildConfigService, defaultTimeout, dynamicIntervalInterceptor, headerInterceptor, mockCallRecorder, networkCacheStrategy));
    }
}
