package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import app.core.CoreServiceImpl;

/**
 * Supplies a ResourceProvider by passing a CoreServiceImpl to AppModule.provideCoreService. The
 * field named analyticsProvider holds the CoreServiceImpl source.
 */
public final class AnalyticsFactory2 implements Factory<ResourceProvider> {
    private final AppModule androidModule;
    private final Provider<CoreServiceImpl> analyticsProvider;

    public AnalyticsFactory2(AppModule androidModule,
            Provider<CoreServiceImpl> analyticsProvider) {
        this.androidModule = androidModule;
        this.analyticsProvider = analyticsProvider;
    }

    public static ResourceProvider provideAnalytics(AppModule instance, CoreServiceImpl analytics) {
        return Preconditions.checkNotNullFromProvides(instance.provideCoreService(analytics));
    }

    @Override
    public ResourceProvider get() {
        return provideAnalytics(this.androidModule, this.analyticsProvider.get());
    }
}
