/*
 * Supplies a Converter from UpdateRequiredDto to AppMandatoryUpdateRequired by passing an
 * AppMandatoryUpdateRequiredMapper to DtoMappers.updateRequiredMapper. The DTO comes from the
 * remote appconfiguration mandatory-update models, and the result comes from the matching domain
 * package. The mapper is resolved on each get(), and a null from the module is rejected with a
 * NullPointerException instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.UpdateRequiredDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryUpdateRequired;
import app.appconfig.mappers.AppMandatoryUpdateRequiredMapper;
import app.converters.Converter;

public final class ProvideUpdateRequiredMapperFactory implements Factory<Converter<UpdateRequiredDto, AppMandatoryUpdateRequired>> {
    private final Provider<AppMandatoryUpdateRequiredMapper> mapperProvider;
    private final DtoMappers module;

    public ProvideUpdateRequiredMapperFactory(DtoMappers dtoMappers, Provider<AppMandatoryUpdateRequiredMapper> mapperProvider) {
        this.module = dtoMappers;
        this.mapperProvider = mapperProvider;
    }

    public static Converter<UpdateRequiredDto, AppMandatoryUpdateRequired> provideUpdateRequiredMapper(DtoMappers dtoMappers, AppMandatoryUpdateRequiredMapper appMandatoryUpdateRequiredMapper) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.updateRequiredMapper(appMandatoryUpdateRequiredMapper));
    }

    @Override
    public Converter<UpdateRequiredDto, AppMandatoryUpdateRequired> get() {
        // No converter is cached here; every call builds through the module again.
        return provideUpdateRequiredMapper(this.module, this.mapperProvider.get());
    }
}
