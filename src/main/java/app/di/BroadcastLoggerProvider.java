/*
 * Exposes a BroadcastLogger under the Logger type through LoggingModule. AndroidLoggerProvider
 * follows the same pattern for another Logger, so the two factories yield the same type from
 * different sources.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import logging2.BroadcastLogger;
import logging.Logger;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BroadcastLoggerProvider implements Factory<Logger> {
  private final LoggingModule module;

  private final Provider<BroadcastLogger> broadcastLoggerProvider;

  public BroadcastLoggerProvider(LoggingModule module,
      Provider<BroadcastLogger> broadcastLoggerProvider) {
    this.module = module;
    this.broadcastLoggerProvider = broadcastLoggerProvider;
  }

  @Override
  public Logger get() {
    return provideBroadcastLogger(module, broadcastLoggerProvider.get());
  }

  public static Logger provideBroadcastLogger(LoggingModule instance,
      BroadcastLogger broadcastLogger) {
    // A null from the module method throws NullPointerException here rather than being injected as
    // a Logger.
    return Preconditions.checkNotNullFromProvides(instance.provideBroadcastLogger(broadcastLogger));
  }
}
