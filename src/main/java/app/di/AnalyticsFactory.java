package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;
import android.content.Context;
import ads3.AdsDeviceInfoProvider;
import app.lifecycle2.ActivityProvider;

/**
 * Builds AdsDeviceInfoProvider through ApiModule.createAdsDeviceInfoProvider from Context,
 * BuildConfigService and ActivityProvider. Unlike the other factories here, it has no dataProvider
 * field.
 */
public final class AnalyticsFactory implements Factory<AdsDeviceInfoProvider> {
    private final ApiModule module;

    private final Provider<Context> contextProvider;

    private final Provider<BuildConfigService> authProvider;

    private final Provider<ActivityProvider> configProvider;

    public AnalyticsFactory(ApiModule module, Provider<Context> contextProvider,
                            Provider<BuildConfigService> authProvider,
                            Provider<ActivityProvider> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.authProvider = authProvider;
        this.configProvider = configProvider;
    }

    public static AdsDeviceInfoProvider create(ApiModule module, Context contextProvider,
                                               BuildConfigService authProvider, ActivityProvider configProvider) {
        return Preconditions.checkNotNullFromProvides(module.createAdsDeviceInfoProvider(contextProvider, authProvider, configProvider));
    }

    @Override
    public AdsDeviceInfoProvider get() {
        // Resolves Context, then BuildConfigService, then ActivityProvider, matching the parameter
        // order of create.
        return create(module, contextProvider.get(), authProvider.get(), configProvider.get());
    }
}
