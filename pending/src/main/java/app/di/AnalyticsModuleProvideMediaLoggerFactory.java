package app.di;

import dagger.internal.Preconditions;
import analytics.datalayer.DataLayerBridge;
import javax.inject.Provider;
import logging.AppLogger;

/**
 * Supplies DataLayerBridge from the module's provideMediaLogger, using the AppLogger held in
 * dependencyProvider. A null result throws NullPointerException.
 */
public final class AnalyticsModuleProvideMediaLoggerFactory implements Provider<DataLayerBridge> {
  private final AnalyticsModule3 module;

  private final Provider<AppLogger> dependencyProvider;

  public AnalyticsModuleProvideMediaLoggerFactory(AnalyticsModule3 module,
      Provider<AppLogger> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public DataLayerBridge get() {
    return provideMediaLogger(module, dependencyProvider.get());
  }

  public static DataLayerBridge provideMediaLogger(AnalyticsModule3 instance, AppLogger dependencyProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLogger(dependencyProvider));
  }
}
