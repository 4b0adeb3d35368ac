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

  private final Provider<IdentifiedUserProvider> identifiedUserProviderProvider;

  public AnalyticsModuleBindUserIdentityServiceFactory(AnalyticsModule3 module,
      Provider<IdentifiedUserProvider> identifiedUserProviderProvider) {
    this.module = module;
    this.identifiedUserProviderProvider = identifiedUserProviderProvider;
  }

  @Override
  public IdentifiedUserService get() {
    return bindUserIdentityService(module, identifiedUserProviderProvider.get());
  }

  public static IdentifiedUserService bindUserIdentityService(AnalyticsModule3 instance,
      IdentifiedUserProvider identifiedUserProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindUserIdentityService(identifiedUserProvider));
  }
}
