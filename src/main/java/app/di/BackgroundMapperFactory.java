package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.BackgroundMapper;
import app.content.model.BackgroundModel;
import tv.tou.android.datasources.remote.ott.models.BackgroundDto;

/**
 * Resolves a BackgroundMapper on each get and lets the module expose it as a Converter from
 * BackgroundDto to BackgroundModel.
 */
public final class BackgroundMapperFactory implements Factory<Converter<BackgroundDto, BackgroundModel>> {
    private final DtoMappers module;

    private final Provider<BackgroundMapper> dtoProvider;

    public BackgroundMapperFactory(DtoMappers module, Provider<BackgroundMapper> dtoProvider) {
        this.module = module;
        this.dtoProvider = dtoProvider;
    }

    @Override
    public Converter<BackgroundDto, BackgroundModel> get() {
        return provideBackgroundMapper(module, dtoProvider.get());
    }

    public static Converter<BackgroundDto, BackgroundModel> provideBackgroundMapper(DtoMappers module, BackgroundMapper backgroundMapper) {
        return Preconditions.checkNotNullFromProvides(module.backgroundMapper(backgroundMapper));
    }
}
