package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import logging.Logger;
import android.content.Context;
import app.advertising2.AdvertisingIdSource;

/**
 * Produces AdvertisingIdSource from LoggingModule2.provideLogstashLogger, which needs a Context, a
 * Logger and a CoroutineDispatcher.
 */
public final class LoggerFactory2 implements Factory<AdvertisingIdSource> {
    private final LoggingModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<Logger> settingsProvider;
    private final Provider<CoroutineDispatcher> infoProvider;

    public LoggerFactory2(LoggingModule2 loggingModule2, Provider<Context> provider, Provider<Logger> provider2, Provider<CoroutineDispatcher> provider3) {
        this.module = loggingModule2;
        this.contextProvider = provider;
        this.settingsProvider = provider2;
        this.infoProvider = provider3;
    }

    public static AdvertisingIdSource create(LoggingModule2 loggingModule2, Context context, Logger logger, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(loggingModule2.provideLogstashLogger(context, logger, coroutineDispatcher));
    }

    @Override // Provider
    public AdvertisingIdSource get() {
        // Each call resolves all three providers again, in argument order; this factory keeps no
        // instance.
        return create(this.module, this.contextProvider.get(), this.settingsProvider.get(), this.infoProvider.get());
    }
}
