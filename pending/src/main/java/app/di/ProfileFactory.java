package app.di;

import analytics2.LoginTracker;
import app.analytics7.Trackable;

/**
 * Supplies a Trackable by passing a LoginTracker to AnalyticsModule.bindPrivacyService. The
 * LoginTracker is resolved again on every get() call.
 */
public final class ProfileFactory implements Dc.a_2<Trackable> {
    private final AnalyticsModule dataModule;
    private final Dc.a_2<LoginTracker> profileProvider;

    public ProfileFactory(AnalyticsModule dataModule, Dc.a_2<LoginTracker> profileProvider) {
        this.dataModule = dataModule;
        this.profileProvider = profileProvider;
    }

    public static Trackable provideProfile(AnalyticsModule instance, LoginTracker profile) {
        return hc.c_2.c(instance.bindPrivacyService(profile));
    }

    @Override
    public Trackable get() {
        return provideProfile(this.dataModule, this.profileProvider.get());
    }
}
