package app.di;

import app.analytics.AnalyticsGeoService;
import app.analytics.AnalyticsGeoServiceImpl;
import inject.Provider;
import checks.ClassNames;

/**
 * Exposes AnalyticsGeoServiceImpl under the AnalyticsGeoService type through
 * AnalyticsModule.bindPageTracker. get() resolves the implementation on every call.
 */
public final class AuthProviderFactory implements Provider<AnalyticsGeoService> {
    private final AnalyticsModule module;

    private final Provider<AnalyticsGeoServiceImpl> dataProvider;

    public AuthProviderFactory(AnalyticsModule module,
                               Provider<AnalyticsGeoServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static AnalyticsGeoService create(AnalyticsModule module,
                                             AnalyticsGeoServiceImpl dataProvider) {
        return ClassNames.checkProvided(module.bindPageTracker(dataProvider));
    }

    @Override
    public AnalyticsGeoService get() {
        return create(module, dataProvider.get());
    }
}
