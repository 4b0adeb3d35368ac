package app.di;

import app.resources2.ResourceProvider;
import core.CoreServiceImpl;

/**
 * Supplies a ResourceProvider by passing a CoreServiceImpl to AppModule.provideCoreService. The
 * field named analyticsProvider holds the CoreServiceImpl source.
 */
public final class AnalyticsFactory2 implements Dc.a_2<ResourceProvider> {
    private final AppModule androidModule;
    private final Dc.a_2<CoreServiceImpl> analyticsProvider;

    public AnalyticsFactory2(AppModule androidModule,
            Dc.a_2<CoreServiceImpl> analyticsProvider) {
        this.androidModule = androidModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static ResourceProvider provideAnalytics(AppModule instance, CoreServiceImpl analytics) {
        return hc.c_2.c(instance.provideCoreService(analytics));
    }

    @Override
    public ResourceProvider get() {
        return provideAnalytics(this.androidModule, this.analyticsProvider.get());
    }
}
