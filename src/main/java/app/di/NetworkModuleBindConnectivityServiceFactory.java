package app.di;

import app.lifecycle.AppStateMonitor;
import app.lifecycle2.AppStateTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AppStateTracker through bindConnectivityService from an AppStateMonitor, which
 * serviceProvider supplies. Each get() fetches the monitor again, and a null result throws
 * NullPointerException.
 */
public final class NetworkModuleBindConnectivityServiceFactory implements Provider<AppStateTracker> {
  private final NetworkModule module;

  private final Provider<AppStateMonitor> serviceProvider;

  public NetworkModuleBindConnectivityServiceFactory(NetworkModule module,
      Provider<AppStateMonitor> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AppStateTracker get() {
    return bindConnectivityService(module, serviceProvider.get());
  }

  public static AppStateTracker bindConnectivityService(NetworkModule instance,
      AppStateMonitor service) {
    return Preconditions.checkNotNullFromProvides(instance.bindAppStateTracker(service));
  }
}
