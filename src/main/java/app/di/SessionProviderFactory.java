/*
 * Supplies TokenInfo by passing an ApiEnvironmentService to
 * ConfigurationBindingModule.bindConfiguration. AuthTokenProviderFactory produces that input type,
 * and TokenInfo is an input to the API builder and repository factories.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import environment.ApiEnvironmentService;
import token.TokenInfo;

public final class SessionProviderFactory implements Factory<TokenInfo> {
  private final ConfigurationBindingModule module;

  private final Provider<ApiEnvironmentService> configurationImplProvider;

  public SessionProviderFactory(ConfigurationBindingModule module,
      Provider<ApiEnvironmentService> configurationImplProvider) {
    this.module = module;
    this.configurationImplProvider = configurationImplProvider;
  }

  @Override
  public TokenInfo get() {
    // The environment service is resolved on each call before the module runs.
    return bindConfiguration(module, configurationImplProvider.get());
  }

  public static TokenInfo bindConfiguration(ConfigurationBindingModule instance,
      ApiEnvironmentService configurationImpl) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bindConfiguration(configurationImpl));
  }
}
