package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.AnalyticsGeoService;
import app.analytics.AnalyticsGeoServiceImpl;

/**
 * Exposes AnalyticsGeoServiceImpl under the AnalyticsGeoService type through
 * AnalyticsModule.bindPageTracker. get() resolves the implementation on every call.
 */
public final class AuthProviderFactory implements Factory<AnalyticsGeoService> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsGeoServiceImpl> dataProvider;

    public AuthProviderFactory(AnalyticsModule module,
                               Provider<AnalyticsGeoServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static AnalyticsGeoService create(AnalyticsModule module,
                                             AnalyticsGeoServiceImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindPageTracker(dataProvider));
    }

    @Override
    public AnalyticsGeoService get() {
        return create(module, dataProvider.get());
    }
}
