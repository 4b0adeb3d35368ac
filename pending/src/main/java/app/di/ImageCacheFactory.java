package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ui.subscription.log.SubscriptionLogger;
import subscriptionevents.SubscriptionEventSource;

/**
 * Supplies SubscriptionLogger from BillingModule.provideBillingLogger, fed by a
 * SubscriptionEventSource, the type RepositoryFactory supplies.
 */
public final class ImageCacheFactory implements Factory<SubscriptionLogger> {
    private final BillingModule module;

    private final Provider<SubscriptionEventSource> dataProvider;

    public ImageCacheFactory(BillingModule module,
                             Provider<SubscriptionEventSource> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionLogger create(BillingModule module,
                                            SubscriptionEventSource dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideBillingLogger(dataProvider));
    }

    @Override
    public SubscriptionLogger get() {
        return create(module, dataProvider.get());
    }
}
