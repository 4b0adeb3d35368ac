/*
 * Resolves an AppConfigurationRepository and passes it to provideAppConfigurationService,
 * returning the result typed as GetKidsSectionEnabledFlag. get() and the static create share the
 * same module call, and a null return is rejected with a NullPointerException.
 */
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

  private final Provider<AppConfigurationRepository> apiConfigRepoProvider;

  public ProvideSearchFactory(ApiClientModule module,
      Provider<AppConfigurationRepository> apiConfigRepoProvider) {
    this.module = module;
    this.apiConfigRepoProvider = apiConfigRepoProvider;
  }

  @Override
  public GetKidsSectionEnabledFlag get() {
    // The repository is requested on every call, so each flag instance is built from whatever
    // apiConfigRepoProvider returns at that moment.
    return create(module, apiConfigRepoProvider.get());
  }

  public static GetKidsSectionEnabledFlag create(ApiClientModule module,
      AppConfigurationRepository apiConfigRepo) {
    return Preconditions.checkNotNullFromProvides(module.provideAppConfigurationService(apiConfigRepo));
  }
}
