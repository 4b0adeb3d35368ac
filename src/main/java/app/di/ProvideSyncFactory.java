package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics6.AnalyticsSessionListener;
import auth.AuthListenerRegistry;

/**
 * Builds the AnalyticsSessionListener through AccountModule.provideAnalyticsReporter from an
 * AuthListenerRegistry, the type that ProvideCacheStoreFactory returns.
 */
public final class ProvideSyncFactory implements Factory<AnalyticsSessionListener> {
  private final AccountModule module;

  private final Provider<AuthListenerRegistry> cacheProvider;

  public ProvideSyncFactory(AccountModule module, Provider<AuthListenerRegistry> cacheProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AnalyticsSessionListener get() {
    return create(module, cacheProvider.get());
  }

  public static AnalyticsSessionListener create(AccountModule module, AuthListenerRegistry cache) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsReporter(cache));
  }
}
