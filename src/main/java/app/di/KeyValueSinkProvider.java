/*
 * Supplies a KeyValueSink by resolving a CrashlyticsCustomKeyLogger and letting LoggingModule
 * expose it under the sink type, so consumers depend only on KeyValueSink.
 */
package app.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import callbacks.KeyValueSink;
import app.crashlytics.CrashlyticsCustomKeyLogger;

/**
 * Provider backed by {@link LoggingModule}.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class KeyValueSinkProvider implements Factory<KeyValueSink> {
  private final LoggingModule module;

  private final Provider<CrashlyticsCustomKeyLogger> crashlyticsKeyLoggerProvider;

  public KeyValueSinkProvider(LoggingModule module,
      Provider<CrashlyticsCustomKeyLogger> crashlyticsKeyLoggerProvider) {
    this.module = module;
    this.crashlyticsKeyLoggerProvider = crashlyticsKeyLoggerProvider;
  }

  @Override
  public KeyValueSink get() {
    // Each call resolves the key logger and consults the module anew; the factory itself holds
    // nothing between calls.
    return provideKeyValueSink(module, crashlyticsKeyLoggerProvider.get());
  }

  public static KeyValueSink provideKeyValueSink(LoggingModule instance,
      CrashlyticsCustomKeyLogger crashlyticsKeyLogger) {
    // A null sink throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideKeyValueSink(crashlyticsKeyLogger));
  }
}
