/*
 * Binds the concrete AnalyticsAppLifecycleObserverImpl to the AnalyticsLifecycleObserver interface
 * through AnalyticsModule3.bindLifecycleObserver. get() pulls the implementation from its provider
 * and passes it straight to create, which calls the module and rejects a null result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics2.AnalyticsLifecycleObserver;
import tv.tou.android.analytics.firebase.AnalyticsAppLifecycleObserverImpl;

public final class AppLifecycleObserverFactory implements Factory<AnalyticsLifecycleObserver> {
  private final AnalyticsModule3 module;

  private final Provider<AnalyticsAppLifecycleObserverImpl> analyticsAppLifecycleObserverImplProvider;

  public AppLifecycleObserverFactory(AnalyticsModule3 module,
      Provider<AnalyticsAppLifecycleObserverImpl> analyticsAppLifecycleObserverImplProvider) {
    this.module = module;
    this.analyticsAppLifecycleObserverImplProvider = analyticsAppLifecycleObserverImplProvider;
  }

  /**
   * The module method receives an implementation that is already built, so any construction of the
   * observer happens inside the provider, not here.
   */
  public static AnalyticsLifecycleObserver create(AnalyticsModule3 module,
      AnalyticsAppLifecycleObserverImpl analyticsAppLifecycleObserverImpl) {
    return Preconditions.checkNotNullFromProvides(module.bindLifecycleObserver(analyticsAppLifecycleObserverImpl));
  }

  @Override
  public AnalyticsLifecycleObserver get() {
    return create(module, analyticsAppLifecycleObserverImplProvider.get());
  }
}
