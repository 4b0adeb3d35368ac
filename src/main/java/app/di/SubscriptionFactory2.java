/*
 * Exposes a Converter<SubscriptionDto, Subscription> by passing a SubscriptionMapper to
 * DtoMappers.subscriptionMapper. get() resolves the mapper each time and routes it through the
 * static provideSubscription.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.SubscriptionMapper;
import app.profile2.Subscription;
import tv.tou.android.datasources.remote.ott.models.SubscriptionDto;

public final class SubscriptionFactory2 implements Factory<Converter<SubscriptionDto, Subscription>> {
    private final DtoMappers ottModule;
    private final Provider<SubscriptionMapper> subscriptionProvider;

    public SubscriptionFactory2(DtoMappers ottModule,
            Provider<SubscriptionMapper> subscriptionProvider) {
        this.ottModule = ottModule;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static Converter<SubscriptionDto, Subscription> provideSubscription(DtoMappers instance,
            SubscriptionMapper subscription) {
        // A null from subscriptionMapper is stopped here: checkNotNullFromProvides throws
        // NullPointerException, so consumers never see a null converter.
        return Preconditions.checkNotNullFromProvides(instance.subscriptionMapper(subscription));
    }

    @Override
    public Converter<SubscriptionDto, Subscription> get() {
        return provideSubscription(this.ottModule, this.subscriptionProvider.get());
    }
}
