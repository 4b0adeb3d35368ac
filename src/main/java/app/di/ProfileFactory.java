package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics2.LoginTracker;
import app.analytics7.Trackable;

/**
 * Supplies a Trackable by passing a LoginTracker to AnalyticsModule.bindPrivacyService. The
 * LoginTracker is resolved again on every get() call.
 */
public final class ProfileFactory implements Factory<Trackable> {
    private final AnalyticsModule dataModule;
    private final Provider<LoginTracker> profileProvider;

    public ProfileFactory(AnalyticsModule dataModule, Provider<LoginTracker> profileProvider) {
        this.dataModule = dataModule;
        this.profileProvider = profileProvider;
    }

    public static Trackable provideProfile(AnalyticsModule instance, LoginTracker profile) {
        return Preconditions.checkNotNullFromProvides(instance.bindPrivacyService(profile));
    }

    @Override
    public Trackable get() {
        return provideProfile(this.dataModule, this.profileProvider.get());
    }
}
