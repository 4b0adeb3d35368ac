/*
 * Turns a PlaybackStatusQueueSyncThresholdProviderImpl into its interface type through
 * VideoModule.providePlaybackStatusRepository. get() resolves the implementation from implProvider
 * and passes it to the static bindPlaybackStatusRepository. That method's name differs from the
 * module method it calls, so search for providePlaybackStatusRepository when tracing the module
 * side.
 */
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

  private final Provider<PlaybackStatusQueueSyncThresholdProviderImpl> implProvider;

  public VideoModuleBindPlaybackStatusRepositoryFactory(VideoModule module,
      Provider<PlaybackStatusQueueSyncThresholdProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public PlaybackStatusQueueSyncThresholdProvider get() {
    return bindPlaybackStatusRepository(module, implProvider.get());
  }

  /**
   * Static, so the binding can be made from an implementation already in hand, without a factory
   * instance.
   */
  public static PlaybackStatusQueueSyncThresholdProvider bindPlaybackStatusRepository(VideoModule instance,
      PlaybackStatusQueueSyncThresholdProviderImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusRepository(impl));
  }
}
