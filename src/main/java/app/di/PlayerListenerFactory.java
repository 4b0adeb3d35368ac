/*
 * Assembles the PlayerListener through VideoModule.providePlayerEventMapper from seven inputs: the
 * video player service registry, the current ScreenView, a LogstashService of the type
 * PlayerEventFactory produces, connection status, a Logger, the app state tracker and the app
 * settings. Every get() resolves all seven providers and builds a new listener; the factory keeps
 * only the module and the providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import connectivity.ConnectionStatusService;
import app.lifecycle2.AppStateTracker;
import logging.Logger;
import logstash.LogstashService;
import player.events.PlayerListener;
import app.ui.state.ScreenView;
import settings2.AppSettings;
import video.player.VideoPlayerServiceRegistry;

public final class PlayerListenerFactory implements Factory<PlayerListener> {
  private final VideoModule module;

  private final Provider<VideoPlayerServiceRegistry> videoPlayerServiceRegistryProvider;

  /**
   * Resolved on each get(), so each new listener is given the ScreenView the provider returns at
   * that moment.
   */
  private final Provider<ScreenView> screenViewProvider;

  private final Provider<LogstashService> logstashServiceProvider;

  private final Provider<ConnectionStatusService> connectionStatusServiceProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<AppStateTracker> appStateTrackerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public PlayerListenerFactory(VideoModule module,
      Provider<VideoPlayerServiceRegistry> videoPlayerServiceRegistryProvider,
      Provider<ScreenView> screenViewProvider, Provider<LogstashService> logstashServiceProvider,
      Provider<ConnectionStatusService> connectionStatusServiceProvider,
      Provider<Logger> loggerProvider, Provider<AppStateTracker> appStateTrackerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.videoPlayerServiceRegistryProvider = videoPlayerServiceRegistryProvider;
    this.screenViewProvider = screenViewProvider;
    this.logstashServiceProvider = logstashServiceProvider;
    this.connectionStatusServiceProvider = connectionStatusServiceProvider;
    this.loggerProvider = loggerProvider;
    this.appStateTrackerProvider = appStateTrackerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  /**
   * Parameters are in the same order as in the module method, which receives them unchanged; a
   * null listener from the module throws NullPointerException.
   */
  public static PlayerListener create(VideoModule module,
      VideoPlayerServiceRegistry videoPlayerServiceRegistry, ScreenView screenView,
      LogstashService logstashService, ConnectionStatusService connectionStatusService,
      Logger logger, AppStateTracker appStateTracker, AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(module.providePlayerEventMapper(videoPlayerServiceRegistry, screenView, logstashService, connectionStatusService, logger, appStateTracker, appSettings));
  }

  @Override
  public PlayerListener get() {
    // Providers are called left to right, registry first and settings last; if one throws, the
    // later ones are not resolved and the module is never called.
    return create(module, videoPlayerServiceRegistryProvider.get(), screenViewProvider.get(), logstashServiceProvider.get(), connectionStatusServiceProvider.get(), loggerProvider.get(), appStateTrackerProvider.get(), appSettingsProvider.get());
  }
}
