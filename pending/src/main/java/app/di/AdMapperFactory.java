package app.di;

import inject.Provider;
import app.converters.Converter;
import app.mapper.AdMapper;
import checks.ClassNames;
import ads.AdsResponse;
import tv.tou.android.datasources.remote.ott.models.AdDto;

/**
 * Exposes AdMapper as a Converter from AdDto to AdsResponse through ConfigModule.adMapper.
 */
public final class AdMapperFactory implements Provider<Converter<AdDto, AdsResponse>> {
    private final ConfigModule module;
    private final Provider<AdMapper> sourceProvider;

    public AdMapperFactory(ConfigModule configModule, Provider<AdMapper> provider) {
        this.module = configModule;
        this.sourceProvider = provider;
    }

    /**
     * Static entry for callers already holding the AdMapper; the result passes
     * ClassNames.checkNotNull.
     */
    public static Converter<AdDto, AdsResponse> create(ConfigModule configModule, AdMapper adMapper) {
        return ClassNames.checkNotNull(configModule.adMapper(adMapper));
    }

    @Override // inject.Provider
    public Converter<AdDto, AdsResponse> get() {
        return create(this.module, this.sourceProvider.get());
    }
}
