/*
 * Dagger factory that yields an ActionListener by resolving a Tracker and passing it to
 * TrackingModule.provideTracker. The static method lets callers build one without a factory
 * instance or provider.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.ActionListener;
import analytics.trackers.Tracker;

/**
 * Provides the ActionListener that TrackingModule.provideTracker builds from a Tracker.
 */
public final class ProvideActionListenerFactory implements Factory<ActionListener> {
    private final TrackingModule module;
    private final Provider<Tracker> trackerProvider;

    public ProvideActionListenerFactory(TrackingModule trackingModule, Provider<Tracker> trackerProvider) {
        this.module = trackingModule;
        this.trackerProvider = trackerProvider;
    }

    public static ActionListener provideTracker(TrackingModule trackingModule, Tracker tracker) {
        // A null from the module throws here instead of being injected.
        return Preconditions.checkNotNullFromProvides(trackingModule.provideTracker(tracker));
    }

    @Override
    public ActionListener get() {
        // The tracker is resolved per call; nothing is cached here.
        return provideTracker(this.module, this.trackerProvider.get());
    }
}
