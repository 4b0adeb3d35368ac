package app.di;

import config.BuildConfigService;
import mock.MockCallRecorder;
import app.okhttp.OkHttpStrategy;
import settings.remote.SettingsApi;
import token.TokenInfo;

/**
 * get resolves each provider once per call, in constructor order, and forwards the values to
 * provideRecommendations.
 */
public final class RecommendationsFactory implements Dc.a_2 {
    private final NetworkCacheModule module;

    private final Dc.a_2<vd.z_2> sourceProvider;

    private final Dc.a_2<TokenInfo> configProvider;

    private final Dc.a_2<BuildConfigService> deviceProvider;

    private final Dc.a_2<Long> timeoutProvider;

    private final Dc.a_2<vd.w_2> mapperProvider;

    private final Dc.a_2<vd.w_2> filterProvider;

    private final Dc.a_2<MockCallRecorder> localeProvider;

    private final Dc.a_2<OkHttpStrategy> cacheProvider;

    public RecommendationsFactory(
            NetworkCacheModule module,
            Dc.a_2<vd.z_2> sourceProvider,
            Dc.a_2<TokenInfo> configProvider,
            Dc.a_2<BuildConfigService> deviceProvider,
            Dc.a_2<Long> timeoutProvider,
            Dc.a_2<vd.w_2> mapperProvider,
            Dc.a_2<vd.w_2> filterProvider,
            Dc.a_2<MockCallRecorder> localeProvider,
            Dc.a_2<OkHttpStrategy> cacheProvider) {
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
        // Both vd.w_2 providers share a type, so only position decides their roles. mapperProvider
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
    public static SettingsApi provideRecommendations(NetworkCacheModule module, vd.z_2 safeOkHttpClient, TokenInfo tokenInfo, BuildConfigService buildConfigService, long defaultTimeout, vd.w_2 dynamicIntervalInterceptor, vd.w_2 headerInterceptor, MockCallRecorder mockCallRecorder, OkHttpStrategy networkCacheStrategy) {
        return hc.c_2.c(module.provideApiService(safeOkHttpClient, tokenInfo, buildConfigService, defaultTimeout, dynamicIntervalInterceptor, headerInterceptor, mockCallRecorder, networkCacheStrategy));
    }
}
