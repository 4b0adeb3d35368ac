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

/**
 * get resolves every provider once per call and forwards the values by position to provideListing.
 */
public final class ListingFactory implements Factory<ApiServiceBuilder<IxmeTroApi>> {
    private final ApiServiceFactory module;

    private final Provider<TokenInfo> configProvider;

    private final Provider<OkHttpClient> sourceProvider;

    private final Provider<Interceptor> mapperProvider;

    private final Provider<Interceptor> filterProvider;

    private final Provider<Interceptor> sorterProvider;

    private final Provider<Interceptor> limiterProvider;

    private final Provider<BuildConfigService> deviceProvider;

    private final Provider<MockCallRecorder> localeProvider;

    public ListingFactory(
            ApiServiceFactory module,
            Provider<TokenInfo> configProvider,
            Provider<OkHttpClient> sourceProvider,
            Provider<Interceptor> mapperProvider,
            Provider<Interceptor> filterProvider,
            Provider<Interceptor> sorterProvider,
            Provider<Interceptor> limiterProvider,
            Provider<BuildConfigService> deviceProvider,
            Provider<MockCallRecorder> localeProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
        this.filterProvider = filterProvider;
        this.sorterProvider = sorterProvider;
        this.limiterProvider = limiterProvider;
        this.deviceProvider = deviceProvider;
        this.localeProvider = localeProvider;
    }

    @Override
    public ApiServiceBuilder<IxmeTroApi> get() {
        // Four providers share the Interceptor type, so only position decides their roles. mapper,
        // filter, sorter and limiter become the dynamic-interval, correlation-id, limit and
        // sort-by interceptors, in that order.
        return provideListing(
                module,
                configProvider.get(),
                sourceProvider.get(),
                mapperProvider.get(),
                filterProvider.get(),
                sorterProvider.get(),
                limiterProvider.get(),
                deviceProvider.get(),
                localeProvider.get());
    }

    /**
     * The arguments are forwarded to module.provideApiService in the same order they are received.
     */
    public static ApiServiceBuilder<IxmeTroApi> provideListing(ApiServiceFactory module, TokenInfo tokenInfoService, OkHttpClient okHttpClient, Interceptor dynamicIntervalInterceptor, Interceptor correlationIdInterceptor, Interceptor limitInterceptor, Interceptor sortByInterceptor, BuildConfigService buildConfigService, MockCallRecorder mockCallRecorder) {
        return Preconditions.checkNotNullFromProvides(module.provideApiService(tokenInfoService, okHttpClient, dynamicIntervalInterceptor, correlationIdInterceptor, limitInterceptor, sortByInterceptor, buildConfigService, mockCallRecorder));
    }
}
