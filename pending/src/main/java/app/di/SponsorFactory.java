package app.di;

import app.content.model.Sponsor;
import app.converters.Converter;
import app.mapper.SponsorMapper;
import tv.tou.android.datasources.remote.ott.models.SponsorDto;

/**
 * Supplies the Converter<SponsorDto, Sponsor> that DtoMappers.sponsorMapper builds from a
 * SponsorMapper. The mapper is fetched again on every get() call.
 */
public final class SponsorFactory implements Dc.a_2<Converter<SponsorDto, Sponsor>> {
    private final DtoMappers ottModule;
    private final Dc.a_2<SponsorMapper> sponsorApiProvider;

    public SponsorFactory(DtoMappers ottModule,
            Dc.a_2<SponsorMapper> sponsorApiProvider) {
        this.ottModule = ottModule;
        this.sponsorApiProvider = sponsorApiProvider;
    }

    public static Converter<SponsorDto, Sponsor> provideSponsor(DtoMappers instance,
            SponsorMapper sponsorApi) {
        return hc.c_2.c(instance.sponsorMapper(sponsorApi));
    }

    @Override
    public Converter<SponsorDto, Sponsor> get() {
        return provideSponsor(this.ottModule, this.sponsorApiProvider.get());
    }
}
