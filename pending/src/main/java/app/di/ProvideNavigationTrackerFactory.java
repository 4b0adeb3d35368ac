package app.di;

import analytics.listeners.NavigationListener;
import analytics.trackers.NavigationTracker;
import checks.Preconditions;
import inject.Provider;

public final class ProvideNavigationTrackerFactory implements Provider<NavigationListener> {
    private final AnalyticsModule2 module;
    private final Provider<NavigationTracker> trackerProvider;

    public ProvideNavigationTrackerFactory(AnalyticsModule2 analyticsModule2, Provider<NavigationTracker> provider) {
        this.module = analyticsModule2;
        this.trackerProvider = provider;
    }

    /**
     * Provides the NavigationListener that AnalyticsModule2 builds from a NavigationTracker; the
     * result is checked for null.
     */
    public static NavigationListener provideNavigationTracker(AnalyticsModule2 analyticsModule2, NavigationTracker navigationTracker) {
        return Preconditions.checkNotNull(analyticsModule2.provideNavigationTracker(navigationTracker));
    }

    @Override
    public NavigationListener get() {
        // The tracker is resolved on every call.
        return provideNavigationTracker(this.module, this.trackerProvider.get());
    }
}
