package app.di;

import inject.Provider;
import app.purchase.api.SubscriptionRepository;
import billing.repository.PurchaseRepository;
import checks.ClassNames;

/**
 * Exposes PurchaseRepository as SubscriptionRepository through
 * BillingModule.bindSubscriptionRepository, resolving the repository on every get().
 */
public final class FeatureFlagFactory implements Provider<SubscriptionRepository> {
    private final BillingModule module;

    private final Provider<PurchaseRepository> dataProvider;

    public FeatureFlagFactory(BillingModule module,
                              Provider<PurchaseRepository> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SubscriptionRepository create(BillingModule module,
                                                PurchaseRepository dataProvider) {
        return ClassNames.checkProvided(module.bindSubscriptionRepository(dataProvider));
    }

    @Override
    public SubscriptionRepository get() {
        return create(module, dataProvider.get());
    }
}
