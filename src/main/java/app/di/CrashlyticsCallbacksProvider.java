package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import callbacks.ServiceInitializer;
import app.crashlytics.OttCrashlyticsService;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CrashlyticsCallbacksProvider implements Factory<ServiceInitializer> {
  private final LoggingModule module;

  private final Provider<OttCrashlyticsService> ottCrashlyticsServiceProvider;

  public CrashlyticsCallbacksProvider(LoggingModule module,
      Provider<OttCrashlyticsService> ottCrashlyticsServiceProvider) {
    this.module = module;
    this.ottCrashlyticsServiceProvider = ottCrashlyticsServiceProvider;
  }

  // Resolves the OttCrashlyticsService on every call and asks the module for the ServiceInitializer
  // built on it. Nothing is cached in this class, so sharing one instance is left to the module.
  @Override
  public ServiceInitializer get() {
    return provideCrashlyticsCallbacks(module, ottCrashlyticsServiceProvider.get());
  }

  public static ServiceInitializer provideCrashlyticsCallbacks(LoggingModule instance,
      OttCrashlyticsService ottCrashlyticsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashlyticsCallback(ottCrashlyticsService));
  }
}
