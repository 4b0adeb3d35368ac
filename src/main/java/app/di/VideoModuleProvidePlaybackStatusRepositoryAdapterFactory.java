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

  private final Provider<PlaybackStatusRepositoryImpl> dependencyProvider;

  public VideoModuleProvidePlaybackStatusRepositoryAdapterFactory(VideoModule module,
      Provider<PlaybackStatusRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PlaybackStatusApi get() {
    return providePlaybackStatusRepositoryAdapter(module, dependencyProvider.get());
  }

  public static PlaybackStatusApi providePlaybackStatusRepositoryAdapter(VideoModule instance,
      PlaybackStatusRepositoryImpl dependency) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepositoryAdapter(dependency));
  }
}
