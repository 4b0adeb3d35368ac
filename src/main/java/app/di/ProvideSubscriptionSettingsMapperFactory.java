/*
 * Supplies a Converter from SubscriptionSettingDto to SubscriptionSettings by passing a
 * SubscriptionSettingMapper to DtoMappers.subscriptionSettingsMapper. Its DTO and domain types
 * come from the inappbilling packages, while the sibling converters use ott and appconfiguration
 * types. A null from the module fails with a NullPointerException.
 */
package app.di;

import app.inappbilling.mappers.SubscriptionSettingMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.inappbilling.models.SubscriptionSettingDto;
import tv.tou.android.domain.inappbilling.models.SubscriptionSettings;
import app.converters.Converter;

/**
 * Unlike the other DtoMappers bindings shown, this converter is built from a
 * SubscriptionSettingMapper rather than a mapper class.
 */
public final class ProvideSubscriptionSettingsMapperFactory implements Factory<Converter<SubscriptionSettingDto, SubscriptionSettings>> {
    private final DtoMappers module;
    private final Provider<SubscriptionSettingMapper> serviceProvider;

    public ProvideSubscriptionSettingsMapperFactory(DtoMappers dtoMappers, Provider<SubscriptionSettingMapper> provider) {
        this.module = dtoMappers;
        this.serviceProvider = provider;
    }

    /**
     * subscriptionSettingsService is the SubscriptionSettingMapper resolved from serviceProvider,
     * and only the module's return value is bound.
     */
    public static Converter<SubscriptionSettingDto, SubscriptionSettings> provideSubscriptionSettingsMapper(DtoMappers dtoMappers, SubscriptionSettingMapper subscriptionSettingsService) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.subscriptionSettingsMapper(subscriptionSettingsService));
    }

    @Override
    public Converter<SubscriptionSettingDto, SubscriptionSettings> get() {
        // The mapper is resolved again on every call, and the module runs each time.
        return provideSubscriptionSettingsMapper(this.module, this.serviceProvider.get());
    }
}
