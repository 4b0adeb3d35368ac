package app.di;

import analytics.AnalyticsSource;
import asset.AssetSource;
import config.BuildConfigService;

/**
 * Resolves the AssetSource.Builder and the BuildConfigService on each get, then asks the module
 * for an AnalyticsSource.Delegate.
 */
public final class AssetFactory implements Dc.a_2 {
    private final AnalyticsModule5 module;

    private final Dc.a_2<AssetSource.Builder> sourceProvider;

    private final Dc.a_2<BuildConfigService> deviceProvider;

    public AssetFactory(AnalyticsModule5 module, Dc.a_2<AssetSource.Builder> sourceProvider, Dc.a_2<BuildConfigService> deviceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public AnalyticsSource.Delegate get() {
        return provideAsset(module, sourceProvider.get(), deviceProvider.get());
    }

    public static AnalyticsSource.Delegate provideAsset(AnalyticsModule5 module, AssetSource.Builder buildData, BuildConfigService buildDataProvider) {
        return hc.c_2.c(module.provideAnalyticsService(buildData, buildDataProvider));
    }
}
