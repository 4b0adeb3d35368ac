package app.di;

import apibuilder.ApiServiceBuilder;
import config.BuildConfigService;
import ixmetro.remote.IxmeTroApi;
import mock.MockCallRecorder;
import token.TokenInfo;

/**
 * get resolves every provider once per call and forwards the values by position to provideListing.
 */
public final class ListingFactory implements Dc.a_2 {
    private final ApiServiceFactory module;

    private final Dc.a_2<TokenInfo> configProvider;

    private final Dc.a_2<vd.z_2> sourceProvider;

    private final Dc.a_2<vd.w_2> mapperProvider;

    private final Dc.a_2<vd.w_2> filterProvider;

    private final Dc.a_2<vd.w_2> sorterProvider;

    private final Dc.a_2<vd.w_2> limiterProvider;

    private final Dc.a_2<BuildConfigService> deviceProvider;

    private final Dc.a_2<MockCallRecorder> localeProvider;

    public ListingFactory(
            ApiServiceFactory module,
            Dc.a_2<TokenInfo> configProvider,
            Dc.a_2<vd.z_2> sourceProvider,
            Dc.a_2<vd.w_2> mapperProvider,
            Dc.a_2<vd.w_2> filterProvider,
            Dc.a_2<vd.w_2> sorterProvider,
            Dc.a_2<vd.w_2> limiterProvider,
            Dc.a_2<BuildConfigService> deviceProvider,
            Dc.a_2<MockCallRecorder> localeProvider) {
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
        // Four providers share the vd.w_2 type, so only position decides their roles. mapper,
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
    public static ApiServiceBuilder<IxmeTroApi> provideListing(ApiServiceFactory module, TokenInfo tokenInfoService, vd.z_2 okHttpClient, vd.w_2 dynamicIntervalInterceptor, vd.w_2 correlationIdInterceptor, vd.w_2 limitInterceptor, vd.w_2 sortByInterceptor, BuildConfigService buildConfigService, MockCallRecorder mockCallRecorder) {
        return hc.c_2.c(module.provideApiService(tokenInfoService, okHttpClient, dynamicIntervalInterceptor, correlationIdInterceptor, limitInterceptor, sortByInterceptor, buildConfigService, mockCallRecorder));
    }
}
