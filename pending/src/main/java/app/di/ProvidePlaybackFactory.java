package app.di;

import logging.Logger;
import inject.DependencyProvider;
import analytics.repository.ProgramMetadataSource;
import app.analytics.UserInfoProvider;
import checks.ProvisionChecks;
import metadata.MediaMetadataProvider;

/**
 * Supplies the MediaMetadataProvider built by AnalyticsModule3.provideMediaMetadataProvider. This
 * class holds no instance, so whether calls share one object depends on the module and the
 * providers.
 */
public final class ProvidePlaybackFactory implements DependencyProvider {
  private final AnalyticsModule3 module;

  private final DependencyProvider<Logger> playbackDependencyProvider;

  private final DependencyProvider<ProgramMetadataSource> contentProvider;

  private final DependencyProvider<UserInfoProvider> analyticsProvider;

  public ProvidePlaybackFactory(AnalyticsModule3 module,
      DependencyProvider<Logger> playbackDependencyProvider,
      DependencyProvider<ProgramMetadataSource> contentProvider,
      DependencyProvider<UserInfoProvider> analyticsProvider) {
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
    return ProvisionChecks.checkNotNullFromProvides(module.provideMediaMetadataProvider(playbackDependency, content, analytics));
  }
}
