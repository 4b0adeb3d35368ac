package app.di;

import analytics.listeners.ActivityLifecycleListener;
import checks.Preconditions;
import inject.Provider;

public final class ProvideLifecycleTrackerFactory implements Provider<ActivityLifecycleListener> {
    private final TrackingModule module;

    public ProvideLifecycleTrackerFactory(TrackingModule trackingModule) {
        this.module = trackingModule;
    }

    public static ActivityLifecycleListener provideLifecycleTracker(TrackingModule trackingModule) {
        // Takes no inputs; the listener comes straight from TrackingModule and is checked for
        // null.
        return Preconditions.checkNotNull(trackingModule.provideLifecycleTracker());
    }

    @Override
    public ActivityLifecycleListener get() {
        // Asks the module again on every call.
        return provideLifecycleTracker(this.module);
    }
}
