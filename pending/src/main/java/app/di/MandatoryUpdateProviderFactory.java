package app.di;

import appconfiguration.ApiConfigurationProvider;
import appconfiguration.AppConfigurationRepository;
import continuation.TaskDispatcher;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateConfig;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies an ApiConfigurationProvider typed to AppMandatoryUpdateConfig, built by
 * AppConfigModule2 from the appconfiguration repository and a TaskDispatcher.
 */
public final class MandatoryUpdateProviderFactory implements
    InstanceProvider<ApiConfigurationProvider<AppMandatoryUpdateConfig>> {
  private final AppConfigModule2 module;

  private final InstanceProvider<AppConfigurationRepository> sourceProvider;

  private final InstanceProvider<TaskDispatcher> sourceCProvider;

  public MandatoryUpdateProviderFactory(AppConfigModule2 module,
      InstanceProvider<AppConfigurationRepository> sourceProvider,
      InstanceProvider<TaskDispatcher> sourceCProvider) {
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
      AppConfigurationRepository source, TaskDispatcher sourceC) {
    return ProvisionChecks.ensureProvided(instance.provideMandatoryUpdateConfig(source, sourceC));
  }
}
