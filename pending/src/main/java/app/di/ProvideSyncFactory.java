package app.di;

import inject.DependencyProvider;
import analytics6.AnalyticsSessionListener;
import auth.AuthListenerRegistry;
import checks.ProvisionChecks;

/**
 * Builds the AnalyticsSessionListener through AccountModule.provideAnalyticsReporter from an
 * AuthListenerRegistry, the type that ProvideCacheStoreFactory returns.
 */
public final class ProvideSyncFactory implements DependencyProvider {
  private final AccountModule module;

  private final DependencyProvider<AuthListenerRegistry> cacheProvider;

  public ProvideSyncFactory(AccountModule module, DependencyProvider<AuthListenerRegistry> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnalyticsSessionListener get() {
    return create(module, cacheProvider.get());
  }

  public static AnalyticsSessionListener create(AccountModule module, AuthListenerRegistry cache) {
    return ProvisionChecks.checkNotNullFromProvides(module.provideAnalyticsReporter(cache));
  }
}
