/*
 * Exposes a BillingErrorNameProvider as an ErrorMessageSource through
 * BillingModule.bindGoogleBillingErrorNameProvider. get() resolves the provider and create passes
 * it on, throwing a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rights.ErrorMessageSource;
import app.time.BillingErrorNameProvider;

/**
 * PlaybackControllerFactory takes an ErrorMessageSource, the type this factory supplies.
 */
public final class SubscriptionFactory implements Factory<ErrorMessageSource> {
    private final BillingModule module;

    private final Provider<BillingErrorNameProvider> dataProvider;

    public SubscriptionFactory(BillingModule module,
                               Provider<BillingErrorNameProvider> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static ErrorMessageSource create(BillingModule module,
                                            BillingErrorNameProvider dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.bindGoogleBillingErrorNameProvider(dataProvider));
    }

    @Override
    public ErrorMessageSource get() {
        return create(module, dataProvider.get());
    }
}
