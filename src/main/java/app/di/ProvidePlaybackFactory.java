/*
 * Builds a MediaMetadataProvider from a Logger, a ProgramMetadataSource and a UserInfoProvider
 * through AnalyticsModule3.provideMediaMetadataProvider. get() resolves the three providers in
 * that order and passes them to the static create, which wraps the module call in a null check.
 * Nothing is kept between calls except the module and the providers.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logging.Logger;
import analytics.repository.ProgramMetadataSource;
import app.analytics.UserInfoProvider;
import analytics.metadata.MediaMetadataProvider;

public final class ProvidePlaybackFactory implements Factory<MediaMetadataProvider> {
  private final AnalyticsModule3 module;

  private final Provider<Logger> loggerProvider;

  private final Provider<ProgramMetadataSource> programMetadataSourceProvider;

  private final Provider<UserInfoProvider> userInfoProviderProvider;

  public ProvidePlaybackFactory(AnalyticsModule3 module,
      Provider<Logger> loggerProvider,
      Provider<ProgramMetadataSource> programMetadataSourceProvider,
      Provider<UserInfoProvider> userInfoProviderProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.programMetadataSourceProvider = programMetadataSourceProvider;
    this.userInfoProviderProvider = userInfoProviderProvider;
  }

  @Override
  public MediaMetadataProvider get() {
    // Each get() asks every provider again, so whether the same Logger or source is reused depends
    // on how those providers are bound, not on this class.
    return create(module, loggerProvider.get(), programMetadataSourceProvider.get(), userInfoProviderProvider.get());
  }

  public static MediaMetadataProvider create(AnalyticsModule3 module, Logger logger,
      ProgramMetadataSource programMetadataSource, UserInfoProvider userInfoProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideMediaMetadataProvider(logger, programMetadataSource, userInfoProvider));
  }
}
