package app.di;

import inject.DependencyProvider;
import analytics.listeners.MediaTracker;
import checks.ProvisionChecks;

/**
 * Combines two MediaTracker values into one through provideAllMediaTrackers.
 */
public final class ProvideTrackerFactory implements DependencyProvider {
  private final AnalyticsModule3 module;

  private final DependencyProvider<MediaTracker> trackerProvider;

  /**
   * Has the same type as trackerProvider, so the compiler cannot catch the two being swapped. Only
   * the constructor's argument order fixes which one comes second.
   */
  private final DependencyProvider<MediaTracker> secondaryTrackerProvider;

  public ProvideTrackerFactory(AnalyticsModule3 module, DependencyProvider<MediaTracker> trackerProvider,
      DependencyProvider<MediaTracker> secondaryTrackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.secondaryTrackerProvider = secondaryTrackerProvider;
  }

  @Override
  public MediaTracker get() {
    return create(module, trackerProvider.get(), secondaryTrackerProvider.get());
  }

  /**
   * Passes tracker first and secondaryTracker second, unchanged.
   */
  public static MediaTracker create(AnalyticsModule3 module, MediaTracker tracker,
      MediaTracker secondaryTracker) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAllMediaTrackers(tracker, secondaryTracker));
  }
}
