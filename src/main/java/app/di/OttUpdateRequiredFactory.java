/*
 * Exposes an OttUpdateRequiredMapper as a Converter from OttUpdateRequiredDto to
 * AppMandatoryOSUpdateRequired through DtoMappers.ottUpdateRequiredMapper. get() looks the mapper
 * up on every call and create passes it to the module, throwing a NullPointerException if the
 * module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.OttUpdateRequiredMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.mandatoryupdate.OttUpdateRequiredDto;
import tv.tou.android.domain.appconfiguration.models.mandatoryupdate.AppMandatoryOSUpdateRequired;

public final class OttUpdateRequiredFactory implements Factory<Converter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired>> {
    private final DtoMappers module;

    private final Provider<OttUpdateRequiredMapper> ottUpdateRequiredDtoMapperProvider;

    public OttUpdateRequiredFactory(DtoMappers module,
                                    Provider<OttUpdateRequiredMapper> ottUpdateRequiredDtoMapperProvider) {
        this.module = module;
        this.ottUpdateRequiredDtoMapperProvider = ottUpdateRequiredDtoMapperProvider;
    }

    /**
     * Callers that already hold an OttUpdateRequiredMapper can build the Converter here without a
     * Provider; the same null check still applies.
     */
    public static Converter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired> create(
            DtoMappers module, OttUpdateRequiredMapper ottUpdateRequiredDtoMapper) {
        return Preconditions.checkNotNullFromProvides(module.ottUpdateRequiredMapper(ottUpdateRequiredDtoMapper));
    }

    @Override
    public Converter<OttUpdateRequiredDto, AppMandatoryOSUpdateRequired> get() {
        return create(module, ottUpdateRequiredDtoMapperProvider.get());
    }
}
