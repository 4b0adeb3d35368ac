package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackrepository.PlaybackStatusRepository;
import playback2.PlaybackStatusRepositoryImpl;

/**
 * Binds PlaybackStatusRepository to the module's adapter over a PlaybackStatusRepositoryImpl. The
 * implementation is fetched on every get(), so whether one instance is shared depends on how that
 * implementation is scoped. A null result throws NullPointerException.
 */
public final class VideoModuleProvidePlaybackStatusRepositoryAdapterFactory implements Provider<PlaybackStatusRepository> {
  private final VideoModule module;

  private final Provider<PlaybackStatusRepositoryImpl> dependencyProvider;

  public VideoModuleProvidePlaybackStatusRepositoryAdapterFactory(VideoModule module,
      Provider<PlaybackStatusRepositoryImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PlaybackStatusRepository get() {
    return providePlaybackStatusRepositoryAdapter(module, dependencyProvider.get());
  }

  public static PlaybackStatusRepository providePlaybackStatusRepositoryAdapter(VideoModule instance,
      PlaybackStatusRepositoryImpl dependency) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepositoryAdapter(dependency));
  }
}
