/*
 * Yields a PlaybackStatusScheduler from VideoModule.providePlaybackStatusScheduler, using the
 * Context that contextProvider returns on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import playback.PlaybackStatusScheduler;

public final class ProvideAnalyticsFactory implements Factory<PlaybackStatusScheduler> {
  private final VideoModule module;

  private final Provider<Context> contextProvider;

  public ProvideAnalyticsFactory(VideoModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackStatusScheduler get() {
    return create(module, contextProvider.get());
  }

  public static PlaybackStatusScheduler create(VideoModule module, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so null
    // never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(module.providePlaybackStatusScheduler(context));
  }
}
