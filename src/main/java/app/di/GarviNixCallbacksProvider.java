package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import callbacks.ServiceInitializer;
import app.garvinix.OttGarviNixService;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GarviNixCallbacksProvider implements Factory<ServiceInitializer> {
  private final LoggingModule module;

  private final Provider<OttGarviNixService> ottGarviNixServiceProvider;

  public GarviNixCallbacksProvider(LoggingModule module,
      Provider<OttGarviNixService> ottGarviNixServiceProvider) {
    this.module = module;
    this.ottGarviNixServiceProvider = ottGarviNixServiceProvider;
  }

  // Resolves the OttGarviNixService on every call and asks the module for the ServiceInitializer
  // built on it. Nothing is cached in this class, so sharing one instance is left to the module.
  @Override
  public ServiceInitializer get() {
    return provideGarviNixCallbacks(module, ottGarviNixServiceProvider.get());
  }

  public static ServiceInitializer provideGarviNixCallbacks(LoggingModule instance,
      OttGarviNixService ottGarviNixService) {
    return Preconditions.checkNotNullFromProvides(instance.provideGarviNixCallback(ottGarviNixService));
  }
}
