package app.di;

import logging.Logger;
import dagger.internal.Preconditions;
import analytics.datalayer.DataLayerBridge;
import javax.inject.Provider;

/**
 * Supplies DataLayerBridge from the module's provideMediaLogger, using the Logger held in
 * dependencyProvider. A null result throws NullPointerException.
 */
public final class AnalyticsModuleProvideMediaLoggerFactory implements Provider<DataLayerBridge> {
  private final AnalyticsModule3 module;

  private final Provider<Logger> dependencyProvider;

  public AnalyticsModuleProvideMediaLoggerFactory(AnalyticsModule3 module,
      Provider<Logger> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DataLayerBridge get() {
    return provideMediaLogger(module, dependencyProvider.get());
  }

  public static DataLayerBridge provideMediaLogger(AnalyticsModule3 instance, Logger dependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLogger(dependencyProvider));
  }
}
