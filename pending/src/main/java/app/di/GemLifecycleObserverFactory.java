package app.di;

import gemanalytics.GemAnalyticsAppLifecycleObserver;
import preconditions.ClassNames;
import provider.Provider;

/**
 * Has no dependencies beyond the module. Each get() calls provideLifecycleObserver again and
 * returns its result.
 */
public final class GemLifecycleObserverFactory implements Provider<GemAnalyticsAppLifecycleObserver> {
  private final AnalyticsModule5 module;

  public GemLifecycleObserverFactory(AnalyticsModule5 module) {
    this.module = module;
  }

  public static GemAnalyticsAppLifecycleObserver create(AnalyticsModule5 module) {
    return ClassNames.checkNotNull(module.provideLifecycleObserver());
  }

  @Override
  public GemAnalyticsAppLifecycleObserver get() {
    return create(module);
  }
}
