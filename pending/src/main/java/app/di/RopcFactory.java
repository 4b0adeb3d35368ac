package app.di;

import inject.Provider;
import app.appconfig.mappers.ROPCMapper;
import app.converters.Converter;
import checks.ClassNames;
import tv.tou.android.datasources.remote.appconfiguration.models.identitymanagement.ROPCDto;
import tv.tou.android.domain.appconfiguration.models.identitymanagement.ROPC;

/**
 * Supplies the converter from ROPCDto to ROPC built by DtoMappers.ropcMapper.
 */
public final class RopcFactory implements Provider<Converter<ROPCDto, ROPC>> {
    private final DtoMappers module;

    private final Provider<ROPCMapper> dataProvider;

    public RopcFactory(DtoMappers module, Provider<ROPCMapper> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Converter<ROPCDto, ROPC> create(DtoMappers module,
                                                  ROPCMapper dataProvider) {
        return ClassNames.checkProvided(module.ropcMapper(dataProvider));
    }

    @Override
    public Converter<ROPCDto, ROPC> get() {
        // Resolves the ROPCMapper on every call and keeps nothing between calls.
        return create(module, dataProvider.get());
    }
}
