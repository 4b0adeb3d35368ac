/*
 * Creates a MediaTracker through AnalyticsModule3.createMediaTracker from the Android Context, a
 * ComScoreMediaTrackerConfig (the type ComScoreConfigurationFactory produces) and a Logger. Every
 * get() resolves the three inputs and builds a new tracker.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import analytics.config.ComScoreMediaTrackerConfig;
import logging.Logger;
import analytics.listeners.MediaTracker;

public final class ComScoreMediaTrackerFactory implements Factory<MediaTracker> {
  private final AnalyticsModule3 module;

  private final Provider<Context> contextProvider;

  private final Provider<ComScoreMediaTrackerConfig> configurationProvider;

  private final Provider<Logger> loggerProvider;

  public ComScoreMediaTrackerFactory(AnalyticsModule3 module, Provider<Context> contextProvider,
      Provider<ComScoreMediaTrackerConfig> configurationProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Argument order matches the module call: context, configuration, logger. A null tracker from
   * the module throws NullPointerException here.
   */
  public static MediaTracker create(AnalyticsModule3 module, Context context,
      ComScoreMediaTrackerConfig configuration, Logger logger) {
    return Preconditions.checkNotNullFromProvides(module.createMediaTracker(context, configuration, logger));
  }

  @Override
  public MediaTracker get() {
    return create(module, contextProvider.get(), configurationProvider.get(), loggerProvider.get());
  }
}
