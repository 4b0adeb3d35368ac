package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import token.TokenInfo;
import appconfiguration2.AppConfigurationSource;
import appconfiguration.AppConfigurationRepository;
import logging.Logger;
import logging.EventLogger;
import settings2.AppSettings;
import featureflags.FeatureFlagService;

/**
 * Returns appconfiguration.AppConfigurationRepository while taking the appconfiguration2 type of
 * the same simple name as sourceD. That input is written fully qualified because the import is
 * used by the return type.
 */
public final class AppConfigRepositoryFactory implements Factory<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final Provider<TokenInfo> sourceBProvider;

  private final Provider<AppConfigurationSource> sourceCProvider;

  private final Provider<appconfiguration2.AppConfigurationRepository> sourceDProvider;

  private final Provider<CoroutineDispatcher> sourceEProvider;

  private final Provider<Logger> sourceFProvider;

  private final Provider<EventLogger> sourceGProvider;

  private final Provider<AppSettings> sourceHProvider;

  private final Provider<FeatureFlagService> sourceIProvider;

  public AppConfigRepositoryFactory(NetworkCacheModule module,
      Provider<TokenInfo> sourceBProvider,
      Provider<AppConfigurationSource> sourceCProvider,
      Provider<appconfiguration2.AppConfigurationRepository> sourceDProvider,
      Provider<CoroutineDispatcher> sourceEProvider, Provider<Logger> sourceFProvider,
      Provider<EventLogger> sourceGProvider, Provider<AppSettings> sourceHProvider,
      Provider<FeatureFlagService> sourceIProvider) {
    this.module = module;
    this.sourceBProvider = sourceBProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
    this.sourceEProvider = sourceEProvider;
    this.sourceFProvider = sourceFProvider;
    this.sourceGProvider = sourceGProvider;
    this.sourceHProvider = sourceHProvider;
    this.sourceIProvider = sourceIProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    // All eight providers are resolved left to right on each get(). This factory holds no result,
    // so any reuse depends on the providers passed in.
    return provideConfigurationRepository(module, sourceBProvider.get(), sourceCProvider.get(), sourceDProvider.get(), sourceEProvider.get(), sourceFProvider.get(), sourceGProvider.get(), sourceHProvider.get(), sourceIProvider.get());
  }

  /**
   * Arguments go to the module method by position. Logger and EventLogger are separate types, so
   * only a matching type can fill each slot.
   */
  public static AppConfigurationRepository provideConfigurationRepository(NetworkCacheModule instance,
      TokenInfo sourceB, AppConfigurationSource sourceC,
      appconfiguration2.AppConfigurationRepository sourceD, CoroutineDispatcher sourceE,
      Logger sourceF, EventLogger sourceG, AppSettings sourceH, FeatureFlagService sourceI) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH, sourceI));
  }
}
