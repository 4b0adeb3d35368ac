/*
 * Supplies the converter from BadgeDto to Badge. get() resolves a BadgeMapper and passes it to
 * DtoMappers.badgeMapper. A null module result throws NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.mapper.BadgeMapper;
import app.content.model.Badge;
import tv.tou.android.datasources.remote.ott.models.BadgeDto;

public final class BadgeMapperFactory implements Factory<Converter<BadgeDto, Badge>> {
    private final DtoMappers module;

    private final Provider<BadgeMapper> badgeDtoMapperProvider;

    public BadgeMapperFactory(DtoMappers module, Provider<BadgeMapper> badgeDtoMapperProvider) {
        this.module = module;
        this.badgeDtoMapperProvider = badgeDtoMapperProvider;
    }

    @Override
    public Converter<BadgeDto, Badge> get() {
        // The mapper provider is asked again on each call.
        return provideBadgeMapper(module, badgeDtoMapperProvider.get());
    }

    public static Converter<BadgeDto, Badge> provideBadgeMapper(DtoMappers module, BadgeMapper badgeMapper) {
        return Preconditions.checkNotNullFromProvides(module.badgeMapper(badgeMapper));
    }
}
