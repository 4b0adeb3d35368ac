package app.di;

import android.content.Context;

import inject.DependencyProvider;
import checks.ProvisionChecks;
import playback.PlaybackStatusScheduler;

/**
 * Builds the PlaybackStatusScheduler from a Context through
 * VideoModule.createWorkManagerScheduler. The Context is resolved again on each get().
 */
public final class ProvideAnalyticsFactory implements DependencyProvider {
  private final VideoModule module;

  private final DependencyProvider<Context> contextProvider;

  public ProvideAnalyticsFactory(VideoModule module, DependencyProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlaybackStatusScheduler get() {
    return create(module, contextProvider.get());
  }

  public static PlaybackStatusScheduler create(VideoModule module, Context context) {
    return ProvisionChecks.checkNotNullFromProvides(module.createWorkManagerScheduler(context));
  }
}
