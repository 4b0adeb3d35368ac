/*
 * Presents PlaybackStatusCacheImpl as the PlaybackStatusRepository by passing it to
 * VideoModule.providePlaybackStatusCache, with the cache resolved from its provider on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import playbackstatus2.PlaybackStatusRepository;
import tv.tou.android.datasources.cache.playbackstatus.PlaybackStatusCacheImpl;

public final class PlaybackStatusFactory implements Factory<PlaybackStatusRepository> {
  private final VideoModule module;

  private final Provider<PlaybackStatusCacheImpl> playbackStatusCacheProvider;

  public PlaybackStatusFactory(VideoModule module,
      Provider<PlaybackStatusCacheImpl> playbackStatusCacheProvider) {
    this.module = module;
    this.playbackStatusCacheProvider = playbackStatusCacheProvider;
  }

  /**
   * A null return from the module throws NullPointerException instead of reaching callers of the
   * repository type.
   */
  public static PlaybackStatusRepository create(VideoModule module,
      PlaybackStatusCacheImpl playbackStatusCache) {
    return Preconditions.checkNotNullFromProvides(module.providePlaybackStatusCache(playbackStatusCache));
  }

  @Override
  public PlaybackStatusRepository get() {
    return create(module, playbackStatusCacheProvider.get());
  }
}
