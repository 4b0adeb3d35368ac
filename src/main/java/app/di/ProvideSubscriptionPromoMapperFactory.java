/*
 * Supplies a Converter from SubscriptionPromoDto to SubscriptionPromo through
 * DtoMappers.subscriptionPromoMapper, which receives a SubscriptionPromoMapper. The mapper
 * provider is resolved on every get(), and a null return fails with a NullPointerException. It
 * follows the same pattern as the other DtoMappers converter factories in this package.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.ott.models.SubscriptionPromoDto;
import app.converters.Converter;
import app.mapper.SubscriptionPromoMapper;
import app.profile2.SubscriptionPromo;

public final class ProvideSubscriptionPromoMapperFactory implements Factory<Converter<SubscriptionPromoDto, SubscriptionPromo>> {
    private final Provider<SubscriptionPromoMapper> mapperProvider;
    private final DtoMappers module;

    public ProvideSubscriptionPromoMapperFactory(DtoMappers dtoMappers, Provider<SubscriptionPromoMapper> provider) {
        this.module = dtoMappers;
        this.mapperProvider = provider;
    }

    public static Converter<SubscriptionPromoDto, SubscriptionPromo> provideSubscriptionPromoMapper(DtoMappers dtoMappers, SubscriptionPromoMapper subscriptionPromoMapper) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.subscriptionPromoMapper(subscriptionPromoMapper));
    }

    @Override
    public Converter<SubscriptionPromoDto, SubscriptionPromo> get() {
        return provideSubscriptionPromoMapper(this.module, this.mapperProvider.get());
    }
}
