package app.di;

import app.playback.status.PlaybackStatusApi;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import playback2.PlaybackStatusRepositoryImpl;

/**
 * Binds PlaybackStatusApi to the module's adapter over a PlaybackStatusRepositoryImpl. The
 * implementation is fetched on every get(), so whether one instance is shared depends on how that
 * implementation is scoped. A null result throws NullPointerException.
 */
public final class VideoModuleProvidePlaybackStatusRepositoryAdapterFactory implements Provider<PlaybackStatusApi> {
  private final VideoModule module;

  private final Provider<PlaybackStatusRepositoryImpl> playbackStatusRepositoryProvider;

  public VideoModuleProvidePlaybackStatusRepositoryAdapterFactory(VideoModule module,
      Provider<PlaybackStatusRepositoryImpl> playbackStatusRepositoryProvider) {
    this.module = module;
    this.playbackStatusRepositoryProvider = playbackStatusRepositoryProvider;
  }

  @Override
  public PlaybackStatusApi get() {
    return providePlaybackStatusRepositoryAdapter(module, playbackStatusRepositoryProvider.get());
  }

  public static PlaybackStatusApi providePlaybackStatusRepositoryAdapter(VideoModule instance,
      PlaybackStatusRepositoryImpl playbackStatusRepository) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepositoryAdapter(playbackStatusRepository));
  }
}
