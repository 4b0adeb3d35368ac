package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import appconfiguration.AppConfigurationRepository;
import featureflag.GetKidsSectionEnabledFlag;

/**
 * Uses ApiClientModule, not NetworkModule, to build the GetKidsSectionEnabledFlag from the
 * AppConfigurationRepository. ProvideHomeFactory takes this value as its fourth dependency.
 */
public final class ProvideSearchFactory implements Factory<GetKidsSectionEnabledFlag> {
  private final ApiClientModule module;

  private final Provider<AppConfigurationRepository> searchProvider;

  public ProvideSearchFactory(ApiClientModule module,
      Provider<AppConfigurationRepository> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  @Override
  public GetKidsSectionEnabledFlag get() {
    return create(module, searchProvider.get());
  }

  public static GetKidsSectionEnabledFlag create(ApiClientModule module,
      AppConfigurationRepository search) {
    return Preconditions.checkNotNullFromProvides(module.provideAppConfigurationService(search));
  }
}
