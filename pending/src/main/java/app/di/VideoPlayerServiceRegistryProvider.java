package app.di;

import binding.InstanceProvider;
import checks.ProviderChecks;
import video.player.VideoPlayer;
import video.player.VideoPlayerServiceRegistry;

/**
 * Provider backed by {@link VideoModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoPlayerServiceRegistryProvider implements InstanceProvider {
  private final VideoModule module;

  private final InstanceProvider<VideoPlayer> videoPlayerProvider;

  public VideoPlayerServiceRegistryProvider(VideoModule module,
      InstanceProvider<VideoPlayer> videoPlayerProvider) {
    this.module = module;
    this.videoPlayerProvider = videoPlayerProvider;
  }

  // Unlike most providers here, this passes videoPlayerProvider itself rather than a resolved
  // VideoPlayer. No player is created by this call; the module decides when, or whether, to call
  // get().
  @Override
  public VideoPlayerServiceRegistry get() {
    return createVideoPlayerServiceProvider(module, videoPlayerProvider);
  }

  public static VideoPlayerServiceRegistry createVideoPlayerServiceProvider(VideoModule instance,
      InstanceProvider<VideoPlayer> videoPlayerProvider) {
    return ProviderChecks.checkNotNull(instance.createVideoPlayerServiceProvider(videoPlayerProvider));
  }
}
