package app.di;

import app.converters.Converter;
import app.mapper.SubscriptionMapper;
import app.profile2.Subscription;
import tv.tou.android.datasources.remote.ott.models.SubscriptionDto;

/**
 * Supplies the Converter<SubscriptionDto, Subscription> built by DtoMappers.subscriptionMapper. It
 * is separate from the plan converter: SubscriptionDto and SubscriptionPlanDto are distinct input
 * types.
 */
public final class SubscriptionFactory2 implements Dc.a_2<Converter<SubscriptionDto, Subscription>> {
    private final DtoMappers ottModule;
    private final Dc.a_2<SubscriptionMapper> subscriptionProvider;

    public SubscriptionFactory2(DtoMappers ottModule,
            Dc.a_2<SubscriptionMapper> subscriptionProvider) {
        this.ottModule = ottModule;
        this.subscriptionProvider = subscriptionProvider;
    }

    public static Converter<SubscriptionDto, Subscription> provideSubscription(DtoMappers instance,
            SubscriptionMapper subscription) {
        return hc.c_2.c(instance.subscriptionMapper(subscription));
    }

    @Override
    public Converter<SubscriptionDto, Subscription> get() {
        return provideSubscription(this.ottModule, this.subscriptionProvider.get());
    }
}
