/*
 * Builds a ConnectionStatusService from a Context and a Logger through
 * NetworkModule.createConnectionStatusService. get() pulls both from their providers, Context
 * first, and forwards them to the static create. Each call reaches the module again, so any
 * sharing of one instance must come from outside this class.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;

import logging.Logger;
import connectivity.ConnectionStatusService;

public final class ProvideCacheFactory implements Factory<ConnectionStatusService> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerServiceProvider;

  public ProvideCacheFactory(NetworkModule module, Provider<Context> contextProvider,
      Provider<Logger> loggerServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.loggerServiceProvider = loggerServiceProvider;
  }

  @Override
  public ConnectionStatusService get() {
    return create(module, contextProvider.get(), loggerServiceProvider.get());
  }

  public static ConnectionStatusService create(NetworkModule module, Context context, Logger loggerService) {
    return Preconditions.checkNotNullFromProvides(module.createConnectionStatusService(context, loggerService));
  }
}
