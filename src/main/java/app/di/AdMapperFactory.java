package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.AdMapper;
import ads.AdsResponse;
import tv.tou.android.datasources.remote.ott.models.AdDto;

/**
 * Exposes AdMapper as a Converter from AdDto to AdsResponse through DtoMappers.adMapper.
 */
public final class AdMapperFactory implements Factory<Converter<AdDto, AdsResponse>> {
    private final DtoMappers module;
    private final Provider<AdMapper> adMapperProvider;

    public AdMapperFactory(DtoMappers configModule, Provider<AdMapper> adMapperProvider) {
        this.module = configModule;
        this.adMapperProvider = adMapperProvider;
    }

    /**
     * Static entry for callers already holding the AdMapper; the result passes
     * Preconditions.checkNotNullFromProvides.
     */
    public static Converter<AdDto, AdsResponse> create(DtoMappers configModule, AdMapper adMapper) {
        return Preconditions.checkNotNullFromProvides(configModule.adMapper(adMapper));
    }

    @Override // Provider
    public Converter<AdDto, AdsResponse> get() {
        return create(this.module, this.adMapperProvider.get());
    }
}
