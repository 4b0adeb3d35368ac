package app.di;

import api.Analytics;
import retrofit2.Retrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;

/**
 * Resolves the Retrofit.Builder and the BuildConfigService on each get, then asks the module
 * for an Analytics.AnalyticsService.
 */
public final class AssetFactory implements Factory<Analytics.AnalyticsService> {
    private final ContentModule module;

    private final Provider<Retrofit.Builder> sourceProvider;

    private final Provider<BuildConfigService> deviceProvider;

    public AssetFactory(ContentModule module, Provider<Retrofit.Builder> sourceProvider, Provider<BuildConfigService> deviceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
        this.deviceProvider = deviceProvider;
    }

    @Override
    public Analytics.AnalyticsService get() {
        return provideAsset(module, sourceProvider.get(), deviceProvider.get());
    }

    public static Analytics.AnalyticsService provideAsset(ContentModule module, Retrofit.Builder buildData, BuildConfigService buildDataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(buildData, buildDataProvider));
    }
}
