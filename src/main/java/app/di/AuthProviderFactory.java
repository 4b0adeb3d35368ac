/*
 * Exposes an AnalyticsGeoServiceImpl as the AnalyticsGeoService type through
 * AnalyticsModule.bindPageTracker. get() resolves the implementation, then the static create calls
 * the module and checks that the result is not null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsGeoService;
import app.analytics.AnalyticsGeoServiceImpl;

public final class AuthProviderFactory implements Factory<AnalyticsGeoService> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsGeoServiceImpl> analyticsGeoServiceImplProvider;

    public AuthProviderFactory(AnalyticsModule module,
                               Provider<AnalyticsGeoServiceImpl> analyticsGeoServiceImplProvider) {
        this.module = module;
        this.analyticsGeoServiceImplProvider = analyticsGeoServiceImplProvider;
    }

    public static AnalyticsGeoService create(AnalyticsModule module,
                                             AnalyticsGeoServiceImpl analyticsGeoServiceImpl) {
        return Preconditions.checkNotNullFromProvides(module.bindPageTracker(analyticsGeoServiceImpl));
    }

    @Override
    public AnalyticsGeoService get() {
        // Each call is a fresh lookup; whether the same AnalyticsGeoServiceImpl comes back every
        // time depends on how that provider is bound.
        return create(module, analyticsGeoServiceImplProvider.get());
    }
}
