/*
 * Yields a Trackable from a LoginTracker through AnalyticsModule.bindPrivacyService. get() asks
 * its provider for the tracker on each call and forwards it via the static provideProfile.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics2.LoginTracker;
import app.analytics7.Trackable;

public final class ProfileFactory implements Factory<Trackable> {
    private final AnalyticsModule dataModule;
    private final Provider<LoginTracker> serviceProvider;

    public ProfileFactory(AnalyticsModule dataModule, Provider<LoginTracker> serviceProvider) {
        this.dataModule = dataModule;
        this.serviceProvider = serviceProvider;
    }

    public static Trackable provideProfile(AnalyticsModule instance, LoginTracker service) {
        // checkNotNullFromProvides throws NullPointerException if bindPrivacyService returns null.
        return Preconditions.checkNotNullFromProvides(instance.bindPrivacyService(service));
    }

    @Override
    public Trackable get() {
        return provideProfile(this.dataModule, this.serviceProvider.get());
    }
}
