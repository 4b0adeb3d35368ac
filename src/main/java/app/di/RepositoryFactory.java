/*
 * Adapts a LogstashService into a LogstashEventService through BillingModule. create throws a
 * NullPointerException if the module returns null, rather than passing the null on.
 */
package app.di;

import logstash.service.LogstashEventService;
import app.logstash3.LogstashService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies LogstashEventService from BillingModule.bindLogstashEventService, backed by the
 * LogstashService resolved at each get().
 */
public final class RepositoryFactory implements Factory<LogstashEventService> {
    private final BillingModule module;

    /**
     * Named dataProvider; it yields the LogstashService that create receives.
     */
    private final Provider<LogstashService> dataProvider;

    public RepositoryFactory(BillingModule module, Provider<LogstashService> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    /**
     * Usable without a factory instance when a LogstashService is already at hand.
     */
    public static LogstashEventService create(BillingModule module,
                                                 LogstashService dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindLogstashEventService(dataProvider));
    }

    @Override
    public LogstashEventService get() {
        return create(module, dataProvider.get());
    }
}
