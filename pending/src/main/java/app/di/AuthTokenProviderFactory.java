package app.di;

import app.environment2.EnvironmentManager;
import inject.InstanceProvider;
import environment.ApiEnvironmentService;
import checks.ProvisionChecks;

/**
 * Supplies the ApiEnvironmentService that CoreModule2 builds from an EnvironmentManager. This
 * class keeps no instance, so every get() resolves the manager anew.
 */
public final class AuthTokenProviderFactory implements
    InstanceProvider<ApiEnvironmentService> {
  private final CoreModule2 module;

  private final InstanceProvider<EnvironmentManager> sourceProvider;

  public AuthTokenProviderFactory(CoreModule2 module,
      InstanceProvider<EnvironmentManager> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ApiEnvironmentService get() {
    return provideApiEnvironmentService(module, sourceProvider.get());
  }

  public static ApiEnvironmentService provideApiEnvironmentService(CoreModule2 instance,
      EnvironmentManager source) {
    return ProvisionChecks.ensureProvided(instance.provideApiEnvironmentService(source));
  }
}
