package app.di;

import inject.DependencyProvider;
import appconfiguration.AppConfigurationRepository;
import featureflag.GetKidsSectionEnabledFlag;
import checks.ProvisionChecks;

/**
 * Uses NetworkModule2, not NetworkModule, to build the GetKidsSectionEnabledFlag from the
 * AppConfigurationRepository. ProvideHomeFactory takes this value as its fourth dependency.
 */
public final class ProvideSearchFactory implements DependencyProvider {
  private final NetworkModule2 module;

  private final DependencyProvider<AppConfigurationRepository> searchProvider;

  public ProvideSearchFactory(NetworkModule2 module,
      DependencyProvider<AppConfigurationRepository> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  @Override
  public GetKidsSectionEnabledFlag get() {
    return create(module, searchProvider.get());
  }

  public static GetKidsSectionEnabledFlag create(NetworkModule2 module,
      AppConfigurationRepository search) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAppConfigurationService(search));
  }
}
