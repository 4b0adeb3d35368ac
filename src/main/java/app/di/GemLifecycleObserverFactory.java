/*
 * Supplies GemAnalyticsAppLifecycleObserver from ContentModule.provideLifecycleObserver, which
 * takes no inputs, so the factory holds only the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import lifecycle.GemAnalyticsAppLifecycleObserver;

public final class GemLifecycleObserverFactory implements Factory<GemAnalyticsAppLifecycleObserver> {
  private final ContentModule module;

  public GemLifecycleObserverFactory(ContentModule module) {
    this.module = module;
  }

  /**
   * A null result from the module throws NullPointerException.
   */
  public static GemAnalyticsAppLifecycleObserver create(ContentModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideLifecycleObserver());
  }

  @Override
  public GemAnalyticsAppLifecycleObserver get() {
    return create(module);
  }
}
