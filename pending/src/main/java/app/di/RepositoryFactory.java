package app.di;

import inject.Provider;
import checks.ClassNames;
import productevents.ProductEventStore;
import subscriptionevents.SubscriptionEventSource;

/**
 * Supplies SubscriptionEventSource from BillingModule.bindLogstashEventService, backed by the
 * ProductEventStore resolved at each get().
 */
public final class RepositoryFactory implements Provider<SubscriptionEventSource> {
    private final BillingModule module;

    private final Provider<ProductEventStore> dataProvider;

    public RepositoryFactory(BillingModule module, Provider<ProductEventStore> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionEventSource create(BillingModule module,
                                                 ProductEventStore dataProvider) {
        return ClassNames.checkProvided(module.bindLogstashEventService(dataProvider));
    }

    @Override
    public SubscriptionEventSource get() {
        return create(module, dataProvider.get());
    }
}
