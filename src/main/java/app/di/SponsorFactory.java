/*
 * Exposes a Converter<SponsorDto, Sponsor> by passing a SponsorMapper to DtoMappers.sponsorMapper.
 * get() resolves the mapper from the field named sponsorApiProvider and delegates to the static
 * provideSponsor.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.content.model.Sponsor;
import app.converters.Converter;
import app.mapper.SponsorMapper;
import tv.tou.android.datasources.remote.ott.models.SponsorDto;

public final class SponsorFactory implements Factory<Converter<SponsorDto, Sponsor>> {
    private final DtoMappers ottModule;
    private final Provider<SponsorMapper> sponsorApiProvider;

    public SponsorFactory(DtoMappers ottModule,
            Provider<SponsorMapper> sponsorApiProvider) {
        this.ottModule = ottModule;
        this.sponsorApiProvider = sponsorApiProvider;
    }

    public static Converter<SponsorDto, Sponsor> provideSponsor(DtoMappers instance,
            SponsorMapper sponsorApi) {
        // If sponsorMapper yields null, checkNotNullFromProvides throws NullPointerException
        // instead of returning a null converter.
        return Preconditions.checkNotNullFromProvides(instance.sponsorMapper(sponsorApi));
    }

    @Override
    public Converter<SponsorDto, Sponsor> get() {
        return provideSponsor(this.ottModule, this.sponsorApiProvider.get());
    }
}
