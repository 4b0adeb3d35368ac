/*
 * Builds a SubscriptionLogger by passing a LogstashEventService to
 * BillingModule.provideBillingLogger. The service is resolved on each get(), and a null result
 * from the module throws a NullPointerException.
 */
package app.di;

import logstash.service.LogstashEventService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.subscription.log.SubscriptionLogger;

/**
 * Supplies SubscriptionLogger from BillingModule.provideBillingLogger, fed by a
 * LogstashEventService, the type RepositoryFactory supplies.
 */
public final class ImageCacheFactory implements Factory<SubscriptionLogger> {
    private final BillingModule module;

    /**
     * Named dataProvider, but it yields the LogstashEventService handed to create.
     */
    private final Provider<LogstashEventService> dataProvider;

    public ImageCacheFactory(BillingModule module,
                             Provider<LogstashEventService> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionLogger create(BillingModule module,
                                            LogstashEventService dataProvider) {
        // The null check covers the logger the module returns, not the service passed in.
        return Preconditions.checkNotNullFromProvides(module.provideBillingLogger(dataProvider));
    }

    @Override
    public SubscriptionLogger get() {
        return create(module, dataProvider.get());
    }
}
