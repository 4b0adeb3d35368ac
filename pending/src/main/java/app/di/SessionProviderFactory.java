package app.di;

import environment.ApiEnvironmentService;
import token.TokenInfo;
import inject.InstanceProvider;
import checks.ProvisionChecks;

/**
 * Supplies TokenInfo by passing an ApiEnvironmentService to
 * ConfigurationBindingModule.bindConfiguration. The service is resolved from its provider on each
 * get().
 */
public final class SessionProviderFactory implements InstanceProvider<TokenInfo> {
  private final ConfigurationBindingModule module;

  private final InstanceProvider<ApiEnvironmentService> configurationImplProvider;

  public SessionProviderFactory(ConfigurationBindingModule module,
      InstanceProvider<ApiEnvironmentService> configurationImplProvider) {
    this.module = module;
    this.configurationImplProvider = configurationImplProvider;
  }

  @Override
  public TokenInfo get() {
    return bindConfiguration(module, configurationImplProvider.get());
  }

  /**
   * Usable without an instance when the module and service are already at hand.
   */
  public static TokenInfo bindConfiguration(ConfigurationBindingModule instance,
      ApiEnvironmentService configurationImpl) {
    return ProvisionChecks.ensureProvided(instance.bindConfiguration(configurationImpl));
  }
}
