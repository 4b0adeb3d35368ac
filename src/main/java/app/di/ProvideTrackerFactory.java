/*
 * Combines two MediaTracker instances into one MediaTracker through
 * AnalyticsModule3.provideAllMediaTrackers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.MediaTracker;

public final class ProvideTrackerFactory implements Factory<MediaTracker> {
  private final AnalyticsModule3 module;

  /**
   * trackerProvider and secondaryTrackerProvider have the same type as the factory's own output,
   * so the compiler cannot tell them apart; only their position decides which becomes tracker and
   * which becomes secondaryTracker.
   */
  private final Provider<MediaTracker> trackerProvider;

  private final Provider<MediaTracker> secondaryTrackerProvider;

  public ProvideTrackerFactory(AnalyticsModule3 module, Provider<MediaTracker> trackerProvider,
      Provider<MediaTracker> secondaryTrackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
    this.secondaryTrackerProvider = secondaryTrackerProvider;
  }

  @Override
  public MediaTracker get() {
    return create(module, trackerProvider.get(), secondaryTrackerProvider.get());
  }

  public static MediaTracker create(AnalyticsModule3 module, MediaTracker tracker,
      MediaTracker secondaryTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideAllMediaTrackers(tracker, secondaryTracker));
  }
}
