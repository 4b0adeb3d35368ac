package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackstatus.PlaybackStatusServiceImpl;
import player.events.PlayerListener;

/**
 * Binds PlayerListener to the module's result for a PlaybackStatusServiceImpl, the type also
 * exposed as PlaybackController. A null result throws NullPointerException.
 */
public final class VideoModuleBindPlaybackStatusAnalyticsFactory implements Provider<PlayerListener> {
  private final VideoModule module;

  private final Provider<PlaybackStatusServiceImpl> dependencyProvider;

  public VideoModuleBindPlaybackStatusAnalyticsFactory(VideoModule module,
      Provider<PlaybackStatusServiceImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PlayerListener get() {
    return bindPlaybackStatusAnalytics(module, dependencyProvider.get());
  }

  public static PlayerListener bindPlaybackStatusAnalytics(VideoModule instance,
      PlaybackStatusServiceImpl dependency) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusAnalytics(dependency));
  }
}
