/*
 * Supplies LogstashBatcher by passing a LogstashBatchService to
 * LogstashModule.provideLogstashBatcher. The service is resolved from serviceProvider on each
 * get() and the module builds the batcher. checkNotNullFromProvides turns a null result into a
 * NullPointerException before it reaches any injection site.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import logstash.batch.LogstashBatchService;
import logstash.LogstashBatcher;

public final class ProvideLogstashBatcherFactory implements Factory<LogstashBatcher> {
    private final LogstashModule module;
    private final Provider<LogstashBatchService> serviceProvider;

    public ProvideLogstashBatcherFactory(LogstashModule logstashModule, Provider<LogstashBatchService> serviceProvider) {
        this.module = logstashModule;
        this.serviceProvider = serviceProvider;
    }

    public static LogstashBatcher provideLogstashBatcher(LogstashModule logstashModule, LogstashBatchService logstashBatchService) {
        return Preconditions.checkNotNullFromProvides(logstashModule.provideLogstashBatcher(logstashBatchService));
    }

    @Override
    public LogstashBatcher get() {
        return provideLogstashBatcher(this.module, this.serviceProvider.get());
    }
}
