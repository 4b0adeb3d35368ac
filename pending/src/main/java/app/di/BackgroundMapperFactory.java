package app.di;

import app.converters.Converter;
import app.mapper.BackgroundMapper;
import app.content.model.BackgroundModel;
import tv.tou.android.datasources.remote.ott.models.BackgroundDto;

/**
 * Resolves a BackgroundMapper on each get and lets the module expose it as a Converter from
 * BackgroundDto to BackgroundModel.
 */
public final class BackgroundMapperFactory implements Dc.a_2 {
    private final DtoMappers module;

    private final Dc.a_2<BackgroundMapper> dtoProvider;

    public BackgroundMapperFactory(DtoMappers module, Dc.a_2<BackgroundMapper> dtoProvider) {
        this.module = module;
        this.dtoProvider = dtoProvider;
    }

    @Override
    public Converter<BackgroundDto, BackgroundModel> get() {
        return provideBackgroundMapper(module, dtoProvider.get());
    }

    public static Converter<BackgroundDto, BackgroundModel> provideBackgroundMapper(DtoMappers module, BackgroundMapper backgroundMapper) {
        return hc.c_2.c(module.backgroundMapper(backgroundMapper));
    }
}
