/*
 * Adapts VideoModule.providePlaybackStatusQueries into a Provider of PlaybackStatusQueries
 * obtained from an OttDatabase. get() resolves the database, and the static method passes it to
 * the module, throwing NullPointerException on a null result. Each call resolves the database
 * again, so whether one database is reused depends on that binding's scope.
 */
package app.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.playback2.PlaybackStatusQueries;
import tv.tou.android.datasources.cache.OttDatabase;

public final class VideoModuleProvidePlaybackStatusQueriesFactory implements Provider<PlaybackStatusQueries> {
  private final VideoModule module;

  private final Provider<OttDatabase> databaseProvider;

  public VideoModuleProvidePlaybackStatusQueriesFactory(VideoModule module, Provider<OttDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PlaybackStatusQueries get() {
    return providePlaybackStatusQueries(module, databaseProvider.get());
  }

  public static PlaybackStatusQueries providePlaybackStatusQueries(VideoModule instance, OttDatabase databaseProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackStatusQueries(databaseProvider));
  }
}
