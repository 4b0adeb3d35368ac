/*
 * Combines two MediaTracker instances into one through
 * AnalyticsModule3.provideCompositeMediaTracker, resolving both on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics.listeners.MediaTracker;

public final class CompositeMediaTrackerFactory implements Factory<MediaTracker> {
  private final AnalyticsModule3 module;

  /**
   * Both tracker providers have the type Provider<MediaTracker>, so the compiler cannot catch them
   * being swapped; the first constructor argument is always passed to the module as the comScore
   * tracker and the second as the Firebase tracker.
   */
  private final Provider<MediaTracker> comScoreMediaTrackerProvider;

  private final Provider<MediaTracker> firebaseMediaTrackerProvider;

  public CompositeMediaTrackerFactory(AnalyticsModule3 module,
      Provider<MediaTracker> comScoreMediaTrackerProvider,
      Provider<MediaTracker> firebaseMediaTrackerProvider) {
    this.module = module;
    this.comScoreMediaTrackerProvider = comScoreMediaTrackerProvider;
    this.firebaseMediaTrackerProvider = firebaseMediaTrackerProvider;
  }

  public static MediaTracker create(AnalyticsModule3 module,
      MediaTracker comScoreMediaTracker, MediaTracker firebaseMediaTracker) {
    return Preconditions.checkNotNullFromProvides(module.provideCompositeMediaTracker(comScoreMediaTracker, firebaseMediaTracker));
  }

  @Override
  public MediaTracker get() {
    return create(module, comScoreMediaTrackerProvider.get(), firebaseMediaTrackerProvider.get());
  }
}
