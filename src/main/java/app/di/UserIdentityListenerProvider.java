/*
 * Hands out a UserIdentityListener obtained from AnalyticsModule for a resolved LotameAnalytics,
 * the same input AppInitializerProvider takes for its AppInitializer.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import analytics.listeners.UserIdentityListener;
import app.analytics4.LotameAnalytics;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIdentityListenerProvider implements Factory<UserIdentityListener> {
  private final AnalyticsModule module;

  private final Provider<LotameAnalytics> lotameAnalyticsProvider;

  public UserIdentityListenerProvider(AnalyticsModule module,
      Provider<LotameAnalytics> lotameAnalyticsProvider) {
    this.module = module;
    this.lotameAnalyticsProvider = lotameAnalyticsProvider;
  }

  @Override
  public UserIdentityListener get() {
    // The analytics object is resolved anew on each call.
    return bindLotameHandler(module, lotameAnalyticsProvider.get());
  }

  public static UserIdentityListener bindLotameHandler(AnalyticsModule instance,
      LotameAnalytics lotameAnalytics) {
    // The module's result is null-checked here; a null listener throws NullPointerException
    // instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.bindLotameHandler(lotameAnalytics));
  }
}
