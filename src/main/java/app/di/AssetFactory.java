/*
 * Builds the analytics service by resolving its two dependencies and delegating construction to
 * ContentModule.provideAnalyticsService. provideAsset can also be called directly with values that
 * are already resolved.
 */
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

    private final Provider<Retrofit.Builder> retrofitProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    public AssetFactory(ContentModule module, Provider<Retrofit.Builder> retrofitProvider, Provider<BuildConfigService> buildConfigurationServiceProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
    }

    @Override
    public Analytics.AnalyticsService get() {
        // Both providers are asked again on every call, so whether instances repeat depends on the
        // bindings behind them.
        return provideAsset(module, retrofitProvider.get(), buildConfigurationServiceProvider.get());
    }

    public static Analytics.AnalyticsService provideAsset(ContentModule module, Retrofit.Builder retrofit, BuildConfigService buildConfigurationService) {
        // checkNotNullFromProvides throws NullPointerException when provideAnalyticsService
        // returns null.
        return Preconditions.checkNotNullFromProvides(module.provideAnalyticsService(retrofit, buildConfigurationService));
    }
}
