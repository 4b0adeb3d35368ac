/*
 * Supplies an AuthListenerRegistry from AccountModule.provideAnalyticsEventsService, which takes
 * no arguments; ProvideSyncFactory takes this type as its only dependency.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import auth.AuthListenerRegistry;

public final class ProvideCacheStoreFactory implements Factory<AuthListenerRegistry> {
  private final AccountModule module;

  public ProvideCacheStoreFactory(AccountModule module) {
    this.module = module;
  }

  @Override
  public AuthListenerRegistry get() {
    return create(module);
  }

  public static AuthListenerRegistry create(AccountModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsEventsService());
  }
}
