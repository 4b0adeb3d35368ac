/*
 * Binds a SyncTask by passing a LogstashInitializerService to
 * LogstashModule.provideLogstashInitializer. SyncTask is a general type, so any other SyncTask
 * binding in the component must be kept apart from this one. A null result throws a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.analytics15.LogstashInitializerService;
import app.sync.SyncTask;

public final class ProvideLogstashInitializerFactory implements Factory<SyncTask> {
    private final LogstashModule module;
    private final Provider<LogstashInitializerService> logstashInitializerServiceProvider;

    public ProvideLogstashInitializerFactory(LogstashModule logstashModule, Provider<LogstashInitializerService> logstashInitializerServiceProvider) {
        this.module = logstashModule;
        this.logstashInitializerServiceProvider = logstashInitializerServiceProvider;
    }

    public static SyncTask provideLogstashInitializer(LogstashModule logstashModule, LogstashInitializerService logstashInitializer) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashInitializer(logstashInitializer));
    }

    @Override
    public SyncTask get() {
        // The initializer service is resolved on each call and handed to the module.
        return provideLogstashInitializer(this.module, this.logstashInitializerServiceProvider.get());
    }
}
