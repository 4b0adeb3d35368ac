package app.di;

import inject.DependencyProvider;
import auth.AuthListenerRegistry;
import checks.ProvisionChecks;

/**
 * Takes no inputs; each get() returns what AccountModule.provideAnalyticsEventsService yields.
 * ProvideSyncFactory takes this same type as its input.
 */
public final class ProvideCacheStoreFactory implements DependencyProvider {
  private final AccountModule module;

  public ProvideCacheStoreFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AuthListenerRegistry get() {
    return create(module);
  }

  public static AuthListenerRegistry create(AccountModule module) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAnalyticsEventsService());
  }
}
