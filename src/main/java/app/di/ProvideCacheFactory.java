package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import logging.Logger;
import connectivity.ConnectionStatusService;

/**
 * Takes the same Context and Logger inputs as ProvideStorageFactory, but
 * NetworkModule.createConnectionStatusService decides the result.
 */
public final class ProvideCacheFactory implements Factory<ConnectionStatusService> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> settingsProvider;

  public ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<Logger> settingsProvider) {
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
    return Preconditions.checkNotNullFromProvides(module.createConnectionStatusService(context, settings));
  }
}
