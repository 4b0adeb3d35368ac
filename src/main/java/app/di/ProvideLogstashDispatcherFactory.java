/*
 * Supplies LogstashDispatcher by giving a DatabaseEventLogger to
 * LogstashModule.provideLogstashDispatcher. Only the logger is resolved here; the module does the
 * construction, and a null result is rejected with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logstash.database.DatabaseEventLogger;
import logstash.dispatch.LogstashDispatcher;

public final class ProvideLogstashDispatcherFactory implements Factory<LogstashDispatcher> {
    private final Provider<DatabaseEventLogger> loggerProvider;
    private final LogstashModule module;

    public ProvideLogstashDispatcherFactory(LogstashModule logstashModule, Provider<DatabaseEventLogger> loggerProvider) {
        this.module = logstashModule;
        this.loggerProvider = loggerProvider;
    }

    public static LogstashDispatcher provideLogstashDispatcher(LogstashModule logstashModule, DatabaseEventLogger databaseEventLogger) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashDispatcher(databaseEventLogger));
    }

    @Override
    public LogstashDispatcher get() {
        // loggerProvider is resolved again on every call, and the module is called each time, so
        // callers share a dispatcher only if the binding is scoped.
        return provideLogstashDispatcher(this.module, this.loggerProvider.get());
    }
}
