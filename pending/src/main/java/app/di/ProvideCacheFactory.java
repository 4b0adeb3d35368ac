package app.di;

import android.content.Context;

import logging.Logger;
import inject.DependencyProvider;
import connectivity.ConnectionStatusService;
import checks.ProvisionChecks;

/**
 * Takes the same Context and Logger inputs as ProvideStorageFactory, but
 * NetworkModule.createConnectionStatusService decides the result.
 */
public final class ProvideCacheFactory implements DependencyProvider {
  private final NetworkModule module;

  private final DependencyProvider<Context> contextProvider;

  private final DependencyProvider<Logger> settingsProvider;

  public ProvideCacheFactory(NetworkModule module, DependencyProvider<Context> contextProvider,
      DependencyProvider<Logger> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  /**
   * Makes a new module call on each get(), since no instance is kept here.
   */
  @Override
  public ConnectionStatusService get() {
    return create(module, contextProvider.get(), settingsProvider.get());
  }

  public static ConnectionStatusService create(NetworkModule module, Context context, Logger settings) {
    return ProvisionChecks.checkNotNullFromProvides(module.createConnectionStatusService(context, settings));
  }
}
