package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playback2.PlaybackStatusQueueSyncThresholdProvider;
import playback2.PlaybackStatusQueueSyncThresholdProviderImpl;

/**
 * Binds PlaybackStatusQueueSyncThresholdProvider, through the module method bindPlaybackStatusRepository, from a
 * PlaybackStatusQueueSyncThresholdProviderImpl. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
public final class VideoModuleBindPlaybackStatusRepositoryFactory implements Provider<PlaybackStatusQueueSyncThresholdProvider> {
  private final VideoModule module;

  private final Provider<PlaybackStatusQueueSyncThresholdProviderImpl> dependencyProvider;

  public VideoModuleBindPlaybackStatusRepositoryFactory(VideoModule module,
      Provider<PlaybackStatusQueueSyncThresholdProviderImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public PlaybackStatusQueueSyncThresholdProvider get() {
    return bindPlaybackStatusRepository(module, dependencyProvider.get());
  }

  public static PlaybackStatusQueueSyncThresholdProvider bindPlaybackStatusRepository(VideoModule instance,
      PlaybackStatusQueueSyncThresholdProviderImpl dependency) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepository(dependency));
  }
}
