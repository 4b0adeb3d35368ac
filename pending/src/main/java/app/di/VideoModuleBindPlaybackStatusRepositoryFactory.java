package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import playback2.SyncThresholdProvider;
import playback2.SyncThresholdProviderImpl;

/**
 * Binds SyncThresholdProvider, through the module method bindPlaybackStatusRepository, from a
 * SyncThresholdProviderImpl. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
public final class VideoModuleBindPlaybackStatusRepositoryFactory implements Provider<SyncThresholdProvider> {
  private final VideoModule module;

  private final Provider<SyncThresholdProviderImpl> dependencyProvider;

  public VideoModuleBindPlaybackStatusRepositoryFactory(VideoModule module,
      Provider<SyncThresholdProviderImpl> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public SyncThresholdProvider get() {
    return bindPlaybackStatusRepository(module, dependencyProvider.get());
  }

  public static SyncThresholdProvider bindPlaybackStatusRepository(VideoModule instance,
      SyncThresholdProviderImpl dependency) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepository(dependency));
  }
}
