/*
 * Builds the ActionListener binding from an AnalyticsTracker and an AirshipChannelListener through
 * TrackingModule.provideAnalyticsPlatform. The ActionListener imported here is the app.analytics
 * type, not the analytics.listeners type of the same simple name that the tracking coordinator
 * factory takes.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics.ActionListener;
import app.airship.AirshipChannelListener;
import app.analytics8.AnalyticsTracker;

public final class ProvideAnalyticsPlatformFactory implements Factory<ActionListener> {
    private final Provider<AirshipChannelListener> airshipProvider;
    private final TrackingModule module;
    private final Provider<AnalyticsTracker> trackerProvider;

    /**
     * The constructor takes the tracker before the airship provider, although the fields are
     * declared the other way round. get() follows the constructor's order, which matches the
     * module call.
     */
    public ProvideAnalyticsPlatformFactory(TrackingModule trackingModule, Provider<AnalyticsTracker> trackerProvider, Provider<AirshipChannelListener> airshipProvider) {
        this.module = trackingModule;
        this.trackerProvider = trackerProvider;
        this.airshipProvider = airshipProvider;
    }

    public static ActionListener provideAnalyticsPlatform(TrackingModule trackingModule, AnalyticsTracker analyticsTracker, AirshipChannelListener airshipChannelListener) {
        return Preconditions.checkNotNullFromProvides(trackingModule.provideAnalyticsPlatform(analyticsTracker, airshipChannelListener));
    }

    @Override
    public ActionListener get() {
        return provideAnalyticsPlatform(this.module, this.trackerProvider.get(), this.airshipProvider.get());
    }
}
