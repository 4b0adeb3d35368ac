/*
 * Feeds a configuration repository and a dispatcher into
 * AppConfigModule2.provideMandatoryUpdateConfig and returns the typed provider it builds. get()
 * resolves both inputs on each call, then the static method applies the null check.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig;

/**
 * Supplies an ApiConfigurationProvider typed to AppMandatoryUpdateConfig, built by
 * AppConfigModule2 from the appconfiguration repository and a CoroutineDispatcher.
 */
public final class MandatoryUpdateProviderFactory implements
    Factory<ApiConfigurationProvider<AppMandatoryUpdateConfig>> {
  private final AppConfigModule2 module;

  /**
   * This is the appconfiguration repository, not the appconfiguration2 type with the same simple
   * name. The import decides which one is meant, so changing that import changes the binding this
   * factory requests.
   */
  private final Provider<AppConfigurationRepository> appConfigurationRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public MandatoryUpdateProviderFactory(AppConfigModule2 module,
      Provider<AppConfigurationRepository> appConfigurationRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.module = module;
    this.appConfigurationRepositoryProvider = appConfigurationRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ApiConfigurationProvider<AppMandatoryUpdateConfig> get() {
    return provideMandatoryUpdateConfig(module, appConfigurationRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static ApiConfigurationProvider<AppMandatoryUpdateConfig> provideMandatoryUpdateConfig(AppConfigModule2 instance,
      AppConfigurationRepository appConfigurationRepository, CoroutineDispatcher dispatcher) {
    // A null provider from the module throws NullPointerException, so callers always get a
    // non-null ApiConfigurationProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideMandatoryUpdateConfig(appConfigurationRepository, dispatcher));
  }
}
