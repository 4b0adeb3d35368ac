/*
 * Exposes a PurchaseRepository as a SubscriptionRepository through
 * BillingModule.bindSubscriptionRepository. get() resolves the repository and create passes it to
 * the module, throwing a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.purchase.api.SubscriptionRepository;
import billing.repository.PurchaseRepository;

public final class FeatureFlagFactory implements Factory<SubscriptionRepository> {
    private final BillingModule module;

    /**
     * Holds the PurchaseRepository provider, which is resolved once per get().
     */
    private final Provider<PurchaseRepository> dataProvider;

    public FeatureFlagFactory(BillingModule module,
                              Provider<PurchaseRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionRepository create(BillingModule module,
                                                PurchaseRepository dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindSubscriptionRepository(dataProvider));
    }

    @Override
    public SubscriptionRepository get() {
        return create(module, dataProvider.get());
    }
}
