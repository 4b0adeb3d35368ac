/*
 * Turns a CoreServiceImpl into a ResourceProvider by way of AppModule.provideCoreService. get()
 * asks its provider for the implementation and delegates to the static provideAnalytics.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.resources2.ResourceProvider;
import app.core.CoreServiceImpl;

/**
 * Supplies a ResourceProvider by passing a CoreServiceImpl to AppModule.provideCoreService. The
 * field named coreServiceImplProvider holds the CoreServiceImpl source.
 */
public final class AnalyticsFactory2 implements Factory<ResourceProvider> {
    private final AppModule androidModule;
    private final Provider<CoreServiceImpl> coreServiceImplProvider;

    public AnalyticsFactory2(AppModule androidModule,
            Provider<CoreServiceImpl> coreServiceImplProvider) {
        this.androidModule = androidModule;
        this.coreServiceImplProvider = coreServiceImplProvider;
    }

    public static ResourceProvider provideAnalytics(AppModule instance, CoreServiceImpl coreServiceImpl) {
        // If provideCoreService returns null, checkNotNullFromProvides throws
        // NullPointerException, so no null ResourceProvider leaves this method.
        return Preconditions.checkNotNullFromProvides(instance.provideCoreService(coreServiceImpl));
    }

    @Override
    public ResourceProvider get() {
        return provideAnalytics(this.androidModule, this.coreServiceImplProvider.get());
    }
}
