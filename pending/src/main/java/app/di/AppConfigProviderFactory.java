package app.di;

import appconfiguration2.AppConfigurationLocalSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.cache.appconfiguration.ConfigurationCacheKeyNameProvider;
import app.preferences.PreferenceDataStoreService;
import dispatchers.CoroutineDispatchers;

/**
 * Supplies AppConfigurationLocalSource. AppConfigRepositoryFactory returns a
 * different appconfiguration type with the same simple name, and takes this one as an input.
 */
public final class AppConfigProviderFactory implements
    Factory<AppConfigurationLocalSource> {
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
  public AppConfigurationLocalSource get() {
    // The key name provider, preference store and dispatchers are resolved left to right on each
    // get(). No instance is kept between calls.
    return provideAppConfigurationCache(module, providerNameProvider.get(), sourceCProvider.get(), sourceDProvider.get());
  }

  public static AppConfigurationLocalSource provideAppConfigurationCache(NetworkCacheModule instance,
      ConfigurationCacheKeyNameProvider providerName,
      PreferenceDataStoreService sourceC, CoroutineDispatchers sourceD) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppConfigurationCache(providerName, sourceC, sourceD));
  }
}
