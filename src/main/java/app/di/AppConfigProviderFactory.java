package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;
import app.preferences.PreferenceDataStoreService;
import dispatchers.CoroutineDispatchers;
import appconfiguration2.AppConfigurationRepository;

/**
 * Supplies appconfiguration2.AppConfigurationRepository. AppConfigRepositoryFactory returns a
 * different appconfiguration type with the same simple name, and takes this one as an input.
 */
public final class AppConfigProviderFactory implements
    Factory<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final Provider<ConfigurationCacheKeyNameProvider> providerNameProvider;

  private final Provider<PreferenceDataStoreService> sourceCProvider;

  private final Provider<CoroutineDispatchers> sourceDProvider;

  public AppConfigProviderFactory(NetworkCacheModule module,
      Provider<ConfigurationCacheKeyNameProvider> providerNameProvider,
      Provider<PreferenceDataStoreService> sourceCProvider,
      Provider<CoroutineDispatchers> sourceDProvider) {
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
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationCache(providerName, sourceC, sourceD));
  }
}
