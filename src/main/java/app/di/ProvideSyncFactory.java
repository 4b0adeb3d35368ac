/*
 * Turns an AuthListenerRegistry into an AnalyticsSessionListener through
 * AccountModule.provideAnalyticsReporter. The registry is the type ProvideCacheStoreFactory
 * supplies; get() resolves it on every call and passes it to the static create, which throws a
 * NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import analytics6.AnalyticsSessionListener;
import auth.AuthListenerRegistry;

public final class ProvideSyncFactory implements Factory<AnalyticsSessionListener> {
  private final AccountModule module;

  private final Provider<AuthListenerRegistry> analyticsEventsServiceProvider;

  public ProvideSyncFactory(AccountModule module, Provider<AuthListenerRegistry> analyticsEventsServiceProvider) {
    this.module = module;
    this.analyticsEventsServiceProvider = analyticsEventsServiceProvider;
  }

  @Override
  public AnalyticsSessionListener get() {
    return create(module, analyticsEventsServiceProvider.get());
  }

  public static AnalyticsSessionListener create(AccountModule module, AuthListenerRegistry analyticsEventsService) {
    return Preconditions.checkNotNullFromProvides(module.provideAnalyticsReporter(analyticsEventsService));
  }
}
