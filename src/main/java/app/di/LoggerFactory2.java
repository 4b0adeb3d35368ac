/*
 * Obtains an AdvertisingIdSource from LoggingModule2.provideLogstashLogger, given a Context, a
 * Logger and a CoroutineDispatcher from its three providers. get() fetches them in that order and
 * delegates to the static create. create throws a NullPointerException from
 * Preconditions.checkNotNullFromProvides if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;
import logging.Logger;
import android.content.Context;
import app.advertising2.AdvertisingIdSource;

public final class LoggerFactory2 implements Factory<AdvertisingIdSource> {
    private final LoggingModule2 module;
    private final Provider<Context> contextProvider;
    private final Provider<Logger> loggerProvider;
    /**
     * The dispatcher is passed through as it is; this factory never starts or uses a coroutine
     * itself.
     */
    private final Provider<CoroutineDispatcher> dispatcherProvider;

    public LoggerFactory2(LoggingModule2 loggingModule2, Provider<Context> contextProvider, Provider<Logger> loggerProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
        this.module = loggingModule2;
        this.contextProvider = contextProvider;
        this.loggerProvider = loggerProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public static AdvertisingIdSource create(LoggingModule2 loggingModule2, Context context, Logger logger, CoroutineDispatcher coroutineDispatcher) {
        return Preconditions.checkNotNullFromProvides(loggingModule2.provideLogstashLogger(context, logger, coroutineDispatcher));
    }

    @Override // Provider
    public AdvertisingIdSource get() {
        return create(this.module, this.contextProvider.get(), this.loggerProvider.get(), this.dispatcherProvider.get());
    }
}
