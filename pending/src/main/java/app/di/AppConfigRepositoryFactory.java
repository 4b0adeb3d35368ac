package app.di;

import token.TokenInfo;
import appconfiguration2.AppConfigurationSource;
import appconfiguration.AppConfigurationRepository;
import continuation.TaskDispatcher;
import logging.Logger;
import logging.EventLogger;
import settings2.AppSettings;
import featureflags.FeatureFlagService;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Returns appconfiguration.AppConfigurationRepository while taking the appconfiguration2 type of
 * the same simple name as sourceD. That input is written fully qualified because the import is
 * used by the return type.
 */
public final class AppConfigRepositoryFactory implements InstanceProvider<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final InstanceProvider<TokenInfo> sourceBProvider;

  private final InstanceProvider<AppConfigurationSource> sourceCProvider;

  private final InstanceProvider<appconfiguration2.AppConfigurationRepository> sourceDProvider;

  private final InstanceProvider<TaskDispatcher> sourceEProvider;

  private final InstanceProvider<Logger> sourceFProvider;

  private final InstanceProvider<EventLogger> sourceGProvider;

  private final InstanceProvider<AppSettings> sourceHProvider;

  private final InstanceProvider<FeatureFlagService> sourceIProvider;

  public AppConfigRepositoryFactory(NetworkCacheModule module,
      InstanceProvider<TokenInfo> sourceBProvider,
      InstanceProvider<AppConfigurationSource> sourceCProvider,
      InstanceProvider<appconfiguration2.AppConfigurationRepository> sourceDProvider,
      InstanceProvider<TaskDispatcher> sourceEProvider, InstanceProvider<Logger> sourceFProvider,
      InstanceProvider<EventLogger> sourceGProvider, InstanceProvider<AppSettings> sourceHProvider,
      InstanceProvider<FeatureFlagService> sourceIProvider) {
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
      appconfiguration2.AppConfigurationRepository sourceD, TaskDispatcher sourceE,
      Logger sourceF, EventLogger sourceG, AppSettings sourceH, FeatureFlagService sourceI) {
    return ProvisionChecks.ensureProvided(instance.provideConfigurationRepository(sourceB, sourceC, sourceD, sourceE, sourceF, sourceG, sourceH, sourceI));
  }
}
