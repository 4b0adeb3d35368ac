/*
 * Hands out an AppInitializer obtained from AnalyticsModule for a resolved LotameAnalytics, so
 * code that needs only the initializer type never names the analytics class.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import analytics.listeners.AppInitializer;
import app.analytics4.LotameAnalytics;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInitializerProvider implements Factory<AppInitializer> {
  private final AnalyticsModule module;

  private final Provider<LotameAnalytics> lotameAnalyticsProvider;

  public AppInitializerProvider(AnalyticsModule module,
      Provider<LotameAnalytics> lotameAnalyticsProvider) {
    this.module = module;
    this.lotameAnalyticsProvider = lotameAnalyticsProvider;
  }

  @Override
  public AppInitializer get() {
    return bindLotameTracker(module, lotameAnalyticsProvider.get());
  }

  public static AppInitializer bindLotameTracker(AnalyticsModule instance,
      LotameAnalytics lotameAnalytics) {
    // The module's return value is checked for null before it leaves; a null result throws
    // NullPointerException here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.bindLotameTracker(lotameAnalytics));
  }
}
