package app.di;

import app.lifecycle.AppStateMonitor;
import app.lifecycle2.AppStateTracker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Binds AppStateTracker through bindConnectivityService from an AppStateMonitor, which
 * navigationProvider supplies. Each get() fetches the monitor again, and a null result throws
 * NullPointerException.
 */
public final class NetworkModuleBindConnectivityServiceFactory implements Provider<AppStateTracker> {
  private final NetworkModule module;

  private final Provider<AppStateMonitor> navigationProvider;

  public NetworkModuleBindConnectivityServiceFactory(NetworkModule module,
      Provider<AppStateMonitor> navigationProvider) {
    this.module = module;
    this.navigationProvider = navigationProvider;
  }

  @Override
  public AppStateTracker get() {
    return bindConnectivityService(module, navigationProvider.get());
  }

  public static AppStateTracker bindConnectivityService(NetworkModule instance,
      AppStateMonitor navigationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.bindAppStateTracker(navigationProvider));
  }
}
