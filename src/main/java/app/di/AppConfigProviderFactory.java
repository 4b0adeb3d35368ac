/*
 * Supplies the appconfiguration2 AppConfigurationRepository from
 * NetworkCacheModule.provideAppConfigurationCache, built from a cache key name provider, a
 * PreferenceDataStoreService and CoroutineDispatchers. AppConfigRepositoryFactory takes this same
 * type, written as appconfiguration2.AppConfigurationRepository, as its cache input. get()
 * resolves the inputs and hands them to the static method, which adds the null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;
import app.preferences.PreferenceDataStoreService;
import dispatchers.CoroutineDispatchers;
import appconfiguration2.AppConfigurationRepository;

public final class AppConfigProviderFactory implements
    Factory<AppConfigurationRepository> {
  private final NetworkCacheModule module;

  private final Provider<ConfigurationCacheKeyNameProvider> cacheKeyNameProviderProvider;

  private final Provider<PreferenceDataStoreService> preferenceDataStoreServiceProvider;

  private final Provider<CoroutineDispatchers> dispatchersProvider;

  public AppConfigProviderFactory(NetworkCacheModule module,
      Provider<ConfigurationCacheKeyNameProvider> cacheKeyNameProviderProvider,
      Provider<PreferenceDataStoreService> preferenceDataStoreServiceProvider,
      Provider<CoroutineDispatchers> dispatchersProvider) {
    this.module = module;
    this.cacheKeyNameProviderProvider = cacheKeyNameProviderProvider;
    this.preferenceDataStoreServiceProvider = preferenceDataStoreServiceProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public AppConfigurationRepository get() {
    // The three inputs are resolved in constructor order on each get(), and the module method runs
    // again every time.
    return provideAppConfigurationCache(module, cacheKeyNameProviderProvider.get(), preferenceDataStoreServiceProvider.get(), dispatchersProvider.get());
  }

  public static AppConfigurationRepository provideAppConfigurationCache(NetworkCacheModule instance,
      ConfigurationCacheKeyNameProvider cacheKeyNameProvider,
      PreferenceDataStoreService preferenceDataStoreService, CoroutineDispatchers dispatchers) {
    // A null from the module raises NullPointerException, so consumers of the repository never
    // receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationCache(cacheKeyNameProvider, preferenceDataStoreService, dispatchers));
  }
}
