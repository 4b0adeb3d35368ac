/*
 * Supplies the converter from BackgroundDto to BackgroundModel. get() resolves a BackgroundMapper
 * and passes it to DtoMappers.backgroundMapper, whose result is returned. A null module result
 * throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.BackgroundMapper;
import app.content.model.BackgroundModel;
import tv.tou.android.datasources.remote.ott.models.BackgroundDto;

public final class BackgroundMapperFactory implements Factory<Converter<BackgroundDto, BackgroundModel>> {
    private final DtoMappers module;

    private final Provider<BackgroundMapper> backgroundDtoMapperProvider;

    public BackgroundMapperFactory(DtoMappers module, Provider<BackgroundMapper> backgroundDtoMapperProvider) {
        this.module = module;
        this.backgroundDtoMapperProvider = backgroundDtoMapperProvider;
    }

    @Override
    public Converter<BackgroundDto, BackgroundModel> get() {
        // The mapper is resolved on every call and is not cached here.
        return provideBackgroundMapper(module, backgroundDtoMapperProvider.get());
    }

    public static Converter<BackgroundDto, BackgroundModel> provideBackgroundMapper(DtoMappers module, BackgroundMapper backgroundMapper) {
        return Preconditions.checkNotNullFromProvides(module.backgroundMapper(backgroundMapper));
    }
}
