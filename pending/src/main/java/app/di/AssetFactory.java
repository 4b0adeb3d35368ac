package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.AnalyticsSource;
import asset.AssetSource;
import config.BuildConfigService;

/**
 * Resolves the AssetSource.Builder and the BuildConfigService on each get, then asks the module
 * for an AnalyticsSource.Delegate.
 */
public final class AssetFactory implements Factory<AnalyticsSource.Delegate> {
    private final ContentModule module;

    private final Provider<AssetSource.Builder> sourceProvider;

    private final Provider<BuildConfigService> deviceProvider;

    public AssetFactory(ContentModule module, Provider<AssetSource.Builder> sourceProvider, Provider<BuildConfigService> deviceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public AnalyticsSource.Delegate get() {
        return provideAsset(module, sourceProvider.get(), deviceProvider.get());
    }

    public static AnalyticsSource.Delegate provideAsset(ContentModule module, AssetSource.Builder buildData, BuildConfigService buildDataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(buildData, buildDataProvider));
    }
}
