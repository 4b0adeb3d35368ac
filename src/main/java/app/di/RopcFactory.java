/*
 * Exposes an ROPCMapper as a Converter from ROPCDto to ROPC through DtoMappers.ropcMapper. get()
 * resolves the mapper and create passes it to the module, which must not return null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.appconfig.mappers.ROPCMapper;
import app.converters.Converter;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ROPCDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC;

public final class RopcFactory implements Factory<Converter<ROPCDto, ROPC>> {
    private final DtoMappers module;

    /**
     * Yields the ROPCMapper; it is looked up on every get().
     */
    private final Provider<ROPCMapper> rOPCDtoMapperProvider;

    public RopcFactory(DtoMappers module, Provider<ROPCMapper> rOPCDtoMapperProvider) {
        this.module = module;
        this.rOPCDtoMapperProvider = rOPCDtoMapperProvider;
    }

    public static Converter<ROPCDto, ROPC> create(DtoMappers module,
                                                  ROPCMapper rOPCDtoMapper) {
        // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.ropcMapper(rOPCDtoMapper));
    }

    @Override
    public Converter<ROPCDto, ROPC> get() {
        return create(module, rOPCDtoMapperProvider.get());
    }
}
