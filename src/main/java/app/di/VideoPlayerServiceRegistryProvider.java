/*
 * Supplies a VideoPlayerServiceRegistry from VideoModule, giving the module a provider of
 * VideoPlayer rather than a player instance.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import video.player.VideoPlayer;
import video.player.VideoPlayerServiceRegistry;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerServiceRegistryProvider implements Factory<VideoPlayerServiceRegistry> {
  private final VideoModule module;

  private final Provider<VideoPlayer> videoPlayerProvider;

  public VideoPlayerServiceRegistryProvider(VideoModule module,
      Provider<VideoPlayer> videoPlayerProvider) {
    this.module = module;
    this.videoPlayerProvider = videoPlayerProvider;
  }

  @Override
  public VideoPlayerServiceRegistry get() {
    // The provider is passed unresolved, so this call builds no VideoPlayer. A player is built
    // only when the registry or the module calls the provider's get().
    return createVideoPlayerServiceProvider(module, videoPlayerProvider);
  }

  public static VideoPlayerServiceRegistry createVideoPlayerServiceProvider(VideoModule instance,
      Provider<VideoPlayer> videoPlayerProvider) {
    // A null registry from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerServiceProvider(videoPlayerProvider));
  }
}
