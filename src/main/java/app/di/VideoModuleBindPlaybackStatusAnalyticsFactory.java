/*
 * Adapts VideoModule.providePlaybackStatusAnalytics into a Provider of PlayerListener from a
 * PlaybackStatusServiceImpl. get() resolves the implementation, and the static method hands it to
 * the module, throwing NullPointerException on a null result. The same implementation type also
 * feeds the PlaybackController binding in a sibling factory.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackstatus.PlaybackStatusServiceImpl;
import player.events.PlayerListener;

public final class VideoModuleBindPlaybackStatusAnalyticsFactory implements Provider<PlayerListener> {
  private final VideoModule module;

  private final Provider<PlaybackStatusServiceImpl> implProvider;

  public VideoModuleBindPlaybackStatusAnalyticsFactory(VideoModule module,
      Provider<PlaybackStatusServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlayerListener get() {
    return bindPlaybackStatusAnalytics(module, implProvider.get());
  }

  public static PlayerListener bindPlaybackStatusAnalytics(VideoModule instance,
      PlaybackStatusServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusAnalytics(impl));
  }
}
