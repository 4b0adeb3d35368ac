package app.di;

import app.converters.Converter;
import app.mapper.BadgeMapper;
import app.content.model.Badge;
import tv.tou.android.datasources.remote.ott.models.BadgeDto;

/**
 * Resolves a BadgeMapper on each get and lets the module expose it as a Converter from BadgeDto to
 * Badge.
 */
public final class BadgeMapperFactory implements Dc.a_2 {
    private final DtoMappers module;

    private final Dc.a_2<BadgeMapper> dtoProvider;

    public BadgeMapperFactory(DtoMappers module, Dc.a_2<BadgeMapper> dtoProvider) {
        this.module = module;
        this.dtoProvider = dtoProvider;
    }

    @Override
    public Converter<BadgeDto, Badge> get() {
        return provideBadgeMapper(module, dtoProvider.get());
    }

    public static Converter<BadgeDto, Badge> provideBadgeMapper(DtoMappers module, BadgeMapper badgeMapper) {
        return hc.c_2.c(module.badgeMapper(badgeMapper));
    }
}
