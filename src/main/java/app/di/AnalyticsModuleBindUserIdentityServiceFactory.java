package app.di;

import identity.IdentifiedUserService;
import dagger.internal.Preconditions;
import analytics2.IdentifiedUserProvider;
import javax.inject.Provider;

/**
 * Binds IdentifiedUserService to the module's result for an IdentifiedUserProvider. The provider is
 * fetched on every get(), since this factory keeps no instance. A null result throws
 * NullPointerException.
 */
public final class AnalyticsModuleBindUserIdentityServiceFactory implements Provider<IdentifiedUserService> {
  private final AnalyticsModule3 module;

  private final Provider<IdentifiedUserProvider> dependencyProvider;

  public AnalyticsModuleBindUserIdentityServiceFactory(AnalyticsModule3 module,
      Provider<IdentifiedUserProvider> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public IdentifiedUserService get() {
    return bindUserIdentityService(module, dependencyProvider.get());
  }

  public static IdentifiedUserService bindUserIdentityService(AnalyticsModule3 instance,
      IdentifiedUserProvider dependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindUserIdentityService(dependencyProvider));
  }
}
