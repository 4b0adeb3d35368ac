package app.di;

import app.rights.ErrorMessageSource;
import app.time.BillingErrorNameProvider;
import inject.Provider;
import checks.ClassNames;

/**
 * Supplies ErrorMessageSource by passing a BillingErrorNameProvider to
 * BillingModule.bindGoogleBillingErrorNameProvider. This is the type PlaybackControllerFactory
 * takes as its last dependency.
 */
public final class SubscriptionFactory implements Provider<ErrorMessageSource> {
    private final BillingModule module;

    private final Provider<BillingErrorNameProvider> dataProvider;

    public SubscriptionFactory(BillingModule module,
                               Provider<BillingErrorNameProvider> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ErrorMessageSource create(BillingModule module,
                                            BillingErrorNameProvider dataProvider) {
        return ClassNames.checkProvided(module.bindGoogleBillingErrorNameProvider(dataProvider));
    }

    @Override
    public ErrorMessageSource get() {
        return create(module, dataProvider.get());
    }
}
