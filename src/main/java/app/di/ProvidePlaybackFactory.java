package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import analytics.repository.ProgramMetadataSource;
import app.analytics.UserInfoProvider;
import analytics.metadata.MediaMetadataProvider;

/**
 * Supplies the MediaMetadataProvider built by AnalyticsModule3.provideMediaMetadataProvider. This
 * class holds no instance, so whether calls share one object depends on the module and the
 * providers.
 */
public final class ProvidePlaybackFactory implements Factory<MediaMetadataProvider> {
  private final AnalyticsModule3 module;

  private final Provider<Logger> playbackDependencyProvider;

  private final Provider<ProgramMetadataSource> contentProvider;

  private final Provider<UserInfoProvider> analyticsProvider;

  public ProvidePlaybackFactory(AnalyticsModule3 module,
      Provider<Logger> playbackDependencyProvider,
      Provider<ProgramMetadataSource> contentProvider,
      Provider<UserInfoProvider> analyticsProvider) {
    this.module = module;
    this.playbackDependencyProvider = playbackDependencyProvider;
    this.contentProvider = contentProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves the three providers left to right on every call. If one throws, the later providers
   * and the module method are not reached.
   */
  @Override
  public MediaMetadataProvider get() {
    return create(module, playbackDependencyProvider.get(), contentProvider.get(), analyticsProvider.get());
  }

  public static MediaMetadataProvider create(AnalyticsModule3 module, Logger playbackDependency,
      ProgramMetadataSource content, UserInfoProvider analytics) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaMetadataProvider(playbackDependency, content, analytics));
  }
}
