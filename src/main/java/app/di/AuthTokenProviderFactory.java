/*
 * Supplies an ApiEnvironmentService from CoreModule2.provideApiEnvironmentService, which takes an
 * EnvironmentManager. SessionProviderFactory takes this type as its input.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.environment2.EnvironmentManager;
import environment.ApiEnvironmentService;

public final class AuthTokenProviderFactory implements
    Factory<ApiEnvironmentService> {
  private final CoreModule2 module;

  private final Provider<EnvironmentManager> environmentManagerProvider;

  public AuthTokenProviderFactory(CoreModule2 module,
      Provider<EnvironmentManager> environmentManagerProvider) {
    this.module = module;
    this.environmentManagerProvider = environmentManagerProvider;
  }

  @Override
  public ApiEnvironmentService get() {
    // The EnvironmentManager is resolved on each call, and the module method runs each time.
    return provideApiEnvironmentService(module, environmentManagerProvider.get());
  }

  public static ApiEnvironmentService provideApiEnvironmentService(CoreModule2 instance,
      EnvironmentManager environmentManager) {
    // A null return from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiEnvironmentService(environmentManager));
  }
}
