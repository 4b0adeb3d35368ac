/*
 * Adapts AnalyticsModule3.provideMediaLogger to a Provider of DataLayerBridge. get() resolves a
 * Logger, and the static method passes it to the module and checks the result. Nothing is cached
 * here, so repeated get() calls repeat both the lookup and the module call.
 */
package app.di;

import logging.Logger;
import dagger.internal.Preconditions;
import analytics.datalayer.DataLayerBridge;
import javax.inject.Provider;

/**
 * Supplies DataLayerBridge from the module's provideMediaLogger, using the Logger held in
 * loggerServiceProvider. A null result throws NullPointerException.
 */
public final class AnalyticsModuleProvideMediaLoggerFactory implements Provider<DataLayerBridge> {
  private final AnalyticsModule3 module;

  private final Provider<Logger> loggerServiceProvider;

  public AnalyticsModuleProvideMediaLoggerFactory(AnalyticsModule3 module,
      Provider<Logger> loggerServiceProvider) {
    this.module = module;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public DataLayerBridge get() {
    return provideMediaLogger(module, loggerServiceProvider.get());
  }

  public static DataLayerBridge provideMediaLogger(AnalyticsModule3 instance, Logger loggerService) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLogger(loggerService));
  }
}
