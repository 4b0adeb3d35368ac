/*
 * Builds ContentTrackingSource through TrackingModule.provideTrackingCoordinator from three
 * listeners: an ActionListener, an ActivityLifecycleListener and a ContentTreeListener of
 * ContentMeta. The last two are the types supplied by the lifecycle tracker and content meta
 * factories in this package. The ActionListener here is the analytics.listeners type, not the
 * app.analytics one produced by the analytics platform factory. A null from the module fails with
 * a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.ActionListener;
import analytics.listeners.ActivityLifecycleListener;
import analytics.listeners.ContentTreeListener;
import com.syvetro.fx.analytics.models.ContentMeta;
import app.analytics7.ContentTrackingSource;

public final class ProvideTrackingCoordinatorFactory implements Factory<ContentTrackingSource> {
    private final TrackingModule module;
    private final Provider<ActionListener> actionTrackerProvider;
    private final Provider<ActivityLifecycleListener> lifeCycleTrackerProvider;
    private final Provider<ContentTreeListener<ContentMeta>> inMemoryPageTrackerProvider;

    public ProvideTrackingCoordinatorFactory(TrackingModule trackingModule, Provider<ActionListener> actionTrackerProvider, Provider<ActivityLifecycleListener> lifeCycleTrackerProvider, Provider<ContentTreeListener<ContentMeta>> inMemoryPageTrackerProvider) {
        this.module = trackingModule;
        this.actionTrackerProvider = actionTrackerProvider;
        this.lifeCycleTrackerProvider = lifeCycleTrackerProvider;
        this.inMemoryPageTrackerProvider = inMemoryPageTrackerProvider;
    }

    public static ContentTrackingSource provideTrackingCoordinator(TrackingModule trackingModule, ActionListener actionListener, ActivityLifecycleListener activityLifecycleListener, ContentTreeListener<ContentMeta> contentTreeListener) {
        return Preconditions.checkNotNullFromProvides(trackingModule.provideTrackingCoordinator(actionListener, activityLifecycleListener, contentTreeListener));
    }

    @Override
    public ContentTrackingSource get() {
        // The three listeners are resolved in order on each call before the module runs, and a
        // failure in one leaves the later ones unresolved.
        return provideTrackingCoordinator(this.module, this.actionTrackerProvider.get(), this.lifeCycleTrackerProvider.get(), this.inMemoryPageTrackerProvider.get());
    }
}
