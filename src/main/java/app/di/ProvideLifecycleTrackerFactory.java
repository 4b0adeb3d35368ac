/*
 * Supplies ActivityLifecycleListener from TrackingModule.provideLifecycleTracker, which takes no
 * arguments. The tracking coordinator factory takes a listener of this type as its second input. A
 * null result throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.ActivityLifecycleListener;

public final class ProvideLifecycleTrackerFactory implements Factory<ActivityLifecycleListener> {
    private final TrackingModule module;

    public ProvideLifecycleTrackerFactory(TrackingModule trackingModule) {
        this.module = trackingModule;
    }

    public static ActivityLifecycleListener provideLifecycleTracker(TrackingModule trackingModule) {
        return Preconditions.checkNotNullFromProvides(trackingModule.provideLifecycleTracker());
    }

    @Override
    public ActivityLifecycleListener get() {
        return provideLifecycleTracker(this.module);
    }
}
