/*
 * Supplies an AdsDeviceInfoProvider by handing an app Context, a BuildConfigService and an
 * ActivityProvider to ApiModule.createAdsDeviceInfoProvider. get() resolves the three providers
 * and passes them, with the module, to the static create. create checks the module's result with
 * Preconditions.checkNotNullFromProvides, which throws a NullPointerException on null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import config.BuildConfigService;
import android.content.Context;
import ads3.AdsDeviceInfoProvider;
import app.lifecycle2.ActivityProvider;

public final class AnalyticsFactory implements Factory<AdsDeviceInfoProvider> {
    private final ApiModule module;

    /**
     * Resolved on every get(); the Context it yields becomes the appContext argument of create.
     */
    private final Provider<Context> contextProvider;

    private final Provider<BuildConfigService> buildConfigurationServiceProvider;

    private final Provider<ActivityProvider> topActivityServiceProvider;

    public AnalyticsFactory(ApiModule module, Provider<Context> contextProvider,
                            Provider<BuildConfigService> buildConfigurationServiceProvider,
                            Provider<ActivityProvider> topActivityServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.buildConfigurationServiceProvider = buildConfigurationServiceProvider;
        this.topActivityServiceProvider = topActivityServiceProvider;
    }

    public static AdsDeviceInfoProvider create(ApiModule module, Context appContext,
                                               BuildConfigService buildConfigurationService, ActivityProvider topActivityService) {
        return Preconditions.checkNotNullFromProvides(module.createAdsDeviceInfoProvider(appContext, buildConfigurationService, topActivityService));
    }

    @Override
    public AdsDeviceInfoProvider get() {
        // Java evaluates arguments left to right, so the Context is resolved first and the
        // ActivityProvider last, each once per call.
        return create(module, contextProvider.get(), buildConfigurationServiceProvider.get(), topActivityServiceProvider.get());
    }
}
