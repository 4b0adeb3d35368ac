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

  private final Provider<AppConfigurationRepository> sourceProvider;

  private final Provider<CoroutineDispatcher> sourceCProvider;

  public MandatoryUpdateProviderFactory(AppConfigModule2 module,
      Provider<AppConfigurationRepository> sourceProvider,
      Provider<CoroutineDispatcher> sourceCProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.sourceCProvider = sourceCProvider;
  }

  @Override
  public ApiConfigurationProvider<AppMandatoryUpdateConfig> get() {
    // The repository provider is resolved before the dispatcher on each call, and neither result
    // is kept.
    return provideMandatoryUpdateConfig(module, sourceProvider.get(), sourceCProvider.get());
  }

  public static ApiConfigurationProvider<AppMandatoryUpdateConfig> provideMandatoryUpdateConfig(AppConfigModule2 instance,
      AppConfigurationRepository source, CoroutineDispatcher sourceC) {
    return Preconditions.checkNotNullFromProvides(instance.provideMandatoryUpdateConfig(source, sourceC));
  }
}
