package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import productevents.ProductEventStore;
import subscriptionevents.SubscriptionEventSource;

/**
 * Supplies SubscriptionEventSource from BillingModule.bindLogstashEventService, backed by the
 * ProductEventStore resolved at each get().
 */
public final class RepositoryFactory implements Factory<SubscriptionEventSource> {
    private final BillingModule module;

    private final Provider<ProductEventStore> dataProvider;

    public RepositoryFactory(BillingModule module, Provider<ProductEventStore> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionEventSource create(BillingModule module,
                                                 ProductEventStore dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindLogstashEventService(dataProvider));
    }

    @Override
    public SubscriptionEventSource get() {
        return create(module, dataProvider.get());
    }
}
