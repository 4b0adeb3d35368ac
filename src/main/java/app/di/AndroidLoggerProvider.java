/*
 * Exposes an AndroidLogger under the general Logger type by resolving it and passing it through
 * LoggingModule, with a null check on the result.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.logging2.AndroidLogger;
import logging.Logger;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AndroidLoggerProvider implements Factory<Logger> {
  private final LoggingModule module;

  private final Provider<AndroidLogger> androidLoggerProvider;

  public AndroidLoggerProvider(LoggingModule module,
      Provider<AndroidLogger> androidLoggerProvider) {
    this.module = module;
    this.androidLoggerProvider = androidLoggerProvider;
  }

  @Override
  public Logger get() {
    // No Logger is cached here; each call does a new AndroidLogger lookup and asks the module
    // again.
    return provideAndroidLogger(module, androidLoggerProvider.get());
  }

  public static Logger provideAndroidLogger(LoggingModule instance, AndroidLogger androidLogger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidLogger(androidLogger));
  }
}
