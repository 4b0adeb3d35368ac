package app.di;

import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;
import app.preferences.PreferenceDataStoreService;
import dispatchers.CoroutineDispatchers;
import appconfiguration2.AppConfigurationRepository;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies appconfiguration2.AppConfigurationRepository. AppConfigRepositoryFactory returns a
 * different appconfiguration type with the same simple name, and takes this one as an input.
 */
public final class AppConfigProviderFactory implements
    InstanceProvider<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final InstanceProvider<ConfigurationCacheKeyNameProvider> providerNameProvider;

  private final InstanceProvider<PreferenceDataStoreService> sourceCProvider;

  private final InstanceProvider<CoroutineDispatchers> sourceDProvider;

  public AppConfigProviderFactory(NetworkCacheModule module,
      InstanceProvider<ConfigurationCacheKeyNameProvider> providerNameProvider,
      InstanceProvider<PreferenceDataStoreService> sourceCProvider,
      InstanceProvider<CoroutineDispatchers> sourceDProvider) {
    this.module = module;
    this.providerNameProvider = providerNameProvider;
    this.sourceCProvider = sourceCProvider;
    this.sourceDProvider = sourceDProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    // The key name provider, preference store and dispatchers are resolved left to right on each
    // get(). No instance is kept between calls.
    return provideAppConfigurationCache(module, providerNameProvider.get(), sourceCProvider.get(), sourceDProvider.get());
  }

  public static AppConfigurationRepository provideAppConfigurationCache(NetworkCacheModule instance,
      ConfigurationCacheKeyNameProvider providerName,
      PreferenceDataStoreService sourceC, CoroutineDispatchers sourceD) {
    return ProvisionChecks.ensureProvided(instance.provideAppConfigurationCache(providerName, sourceC, sourceD));
  }
}
