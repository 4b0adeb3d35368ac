/*
 * Adapts VideoModule.providePlaybackStatusController into a Provider of PlaybackController from a
 * PlaybackStatusServiceImpl. get() resolves that implementation, and the static method hands it to
 * the module, with NullPointerException on a null result. Whether the listener and controller
 * bindings share one implementation depends on how PlaybackStatusServiceImpl is scoped.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackstatus.PlaybackStatusServiceImpl;
import video.player.PlaybackController;

public final class VideoModuleBindPlaybackStatusControllerFactory implements Provider<PlaybackController> {
  private final VideoModule module;

  private final Provider<PlaybackStatusServiceImpl> implProvider;

  public VideoModuleBindPlaybackStatusControllerFactory(VideoModule module,
      Provider<PlaybackStatusServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlaybackController get() {
    return bindPlaybackStatusController(module, implProvider.get());
  }

  public static PlaybackController bindPlaybackStatusController(VideoModule instance,
      PlaybackStatusServiceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusController(impl));
  }
}
