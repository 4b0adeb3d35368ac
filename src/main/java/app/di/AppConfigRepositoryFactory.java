/*
 * Builds the app configuration repository by passing eight inputs to
 * NetworkCacheModule.provideConfigurationRepository: a TokenInfo, a remote AppConfigurationSource,
 * a cache repository, a CoroutineDispatcher, a Logger, an EventLogger, app settings and a feature
 * flag service. get() resolves every provider and hands the values to the static method, which
 * adds the null check.
 */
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
 * the same simple name as cache. That input is written fully qualified because the import is
 * used by the return type.
 */
public final class AppConfigRepositoryFactory implements Factory<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final Provider<TokenInfo> configurationProvider;

  private final Provider<AppConfigurationSource> remoteProvider;

  private final Provider<appconfiguration2.AppConfigurationRepository> cacheProvider;

  /**
   * This is a single CoroutineDispatcher, not the CoroutineDispatchers type that
   * AppConfigProviderFactory consumes. The two types are not interchangeable.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<EventLogger> eventLoggerServiceProvider;

  private final Provider<AppSettings> appPreferencesProvider;

  private final Provider<FeatureFlagService> featureFlagServiceProvider;

  public AppConfigRepositoryFactory(NetworkCacheModule module,
      Provider<TokenInfo> configurationProvider,
      Provider<AppConfigurationSource> remoteProvider,
      Provider<appconfiguration2.AppConfigurationRepository> cacheProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Logger> loggerProvider,
      Provider<EventLogger> eventLoggerServiceProvider, Provider<AppSettings> appPreferencesProvider,
      Provider<FeatureFlagService> featureFlagServiceProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
    this.remoteProvider = remoteProvider;
    this.cacheProvider = cacheProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.eventLoggerServiceProvider = eventLoggerServiceProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.featureFlagServiceProvider = featureFlagServiceProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    // Providers are read left to right in parameter order. Every input here has a distinct type,
    // so a swap between two of them would fail to compile, unlike swaps among the Interceptor
    // inputs of other factories.
    return provideConfigurationRepository(module, configurationProvider.get(), remoteProvider.get(), cacheProvider.get(), ioDispatcherProvider.get(), loggerProvider.get(), eventLoggerServiceProvider.get(), appPreferencesProvider.get(), featureFlagServiceProvider.get());
  }

  /**
   * This method is static, so the module can be invoked with values already resolved and without
   * building a factory first.
   */
  public static AppConfigurationRepository provideConfigurationRepository(NetworkCacheModule instance,
      TokenInfo configuration, AppConfigurationSource remote,
      appconfiguration2.AppConfigurationRepository cache, CoroutineDispatcher ioDispatcher,
      Logger logger, EventLogger eventLoggerService, AppSettings appPreferences, FeatureFlagService featureFlagService) {
    // The module call receives the arguments in the same order as the static parameters. The null
    // check then throws NullPointerException if provideConfigurationRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(configuration, remote, cache, ioDispatcher, logger, eventLoggerService, appPreferences, featureFlagService));
  }
}
