/*
 * Binds a NavigationTracker as a NavigationListener through
 * AnalyticsModule2.provideNavigationTracker. Each get() resolves the tracker from trackerProvider
 * and hands it to the module. The module's result is checked, so a null causes a
 * NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.NavigationListener;
import analytics.trackers.NavigationTracker;

public final class ProvideNavigationTrackerFactory implements Factory<NavigationListener> {
    private final AnalyticsModule2 module;
    private final Provider<NavigationTracker> trackerProvider;

    public ProvideNavigationTrackerFactory(AnalyticsModule2 analyticsModule2, Provider<NavigationTracker> trackerProvider) {
        this.module = analyticsModule2;
        this.trackerProvider = trackerProvider;
    }

    public static NavigationListener provideNavigationTracker(AnalyticsModule2 analyticsModule2, NavigationTracker navigationTracker) {
        return Preconditions.checkNotNullFromProvides(analyticsModule2.provideNavigationTracker(navigationTracker));
    }

    @Override
    public NavigationListener get() {
        return provideNavigationTracker(this.module, this.trackerProvider.get());
    }
}
