/*
 * Supplies a Converter from SubscriptionProductDto to SubscriptionPlan2 by handing a
 * SubscriptionProductMapper to DtoMappers.subscriptionProductMapper. Callers ask for the Converter
 * type, so they depend on the conversion rather than on the mapper class. The mapper is resolved
 * on each get(), and a null from the module throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.ott.models.SubscriptionProductDto;
import app.converters.Converter;
import app.mapper.SubscriptionProductMapper;
import app.profile2.SubscriptionPlan2;

public final class ProvideSubscriptionProductMapperFactory implements Factory<Converter<SubscriptionProductDto, SubscriptionPlan2>> {
    private final Provider<SubscriptionProductMapper> mapperProvider;
    private final DtoMappers module;

    public ProvideSubscriptionProductMapperFactory(DtoMappers dtoMappers, Provider<SubscriptionProductMapper> provider) {
        this.module = dtoMappers;
        this.mapperProvider = provider;
    }

    public static Converter<SubscriptionProductDto, SubscriptionPlan2> provideSubscriptionProductMapper(DtoMappers dtoMappers, SubscriptionProductMapper subscriptionProductMapper) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.subscriptionProductMapper(subscriptionProductMapper));
    }

    @Override
    public Converter<SubscriptionProductDto, SubscriptionPlan2> get() {
        return provideSubscriptionProductMapper(this.module, this.mapperProvider.get());
    }
}
