package app.di;

import binding.InstanceProvider;
import checks.ProviderChecks;
import analytics.listeners.AppInitializer;
import app.analytics4.LotameAnalytics;

/**
 * Provider backed by {@link AnalyticsModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInitializerProvider implements InstanceProvider {
  private final AnalyticsModule module;

  private final InstanceProvider<LotameAnalytics> lotameAnalyticsProvider;

  public AppInitializerProvider(AnalyticsModule module,
      InstanceProvider<LotameAnalytics> lotameAnalyticsProvider) {
    this.module = module;
    this.lotameAnalyticsProvider = lotameAnalyticsProvider;
  }

  // This resolves the same input type as ContentMetaProvider and UserIdentityListenerProvider.
  // Each exposes a different interface; this one exposes AppInitializer.
  @Override
  public AppInitializer get() {
    return bindLotameTracker(module, lotameAnalyticsProvider.get());
  }

  public static AppInitializer bindLotameTracker(AnalyticsModule instance,
      LotameAnalytics lotameAnalytics) {
    return ProviderChecks.checkNotNull(instance.bindLotameTracker(lotameAnalytics));
  }
}
