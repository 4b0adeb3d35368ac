/*
 * Supplies a Converter from UserIdentityDto to UserIdentity through DtoMappers.userIdentityMapper,
 * given a UserIdentityMapper from mapperProvider. Each get() resolves the mapper and calls the
 * module again, with nothing cached. checkNotNullFromProvides turns a null result into a
 * NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import tv.tou.android.datasources.remote.ott.models.UserIdentityDto;
import app.converters.Converter;
import app.mapper.UserIdentityMapper;
import app.profile2.UserIdentity;

public final class ProvideUserIdentityMapperFactory implements Factory<Converter<UserIdentityDto, UserIdentity>> {
    private final Provider<UserIdentityMapper> mapperProvider;
    private final DtoMappers module;

    public ProvideUserIdentityMapperFactory(DtoMappers dtoMappers, Provider<UserIdentityMapper> mapperProvider) {
        this.module = dtoMappers;
        this.mapperProvider = mapperProvider;
    }

    public static Converter<UserIdentityDto, UserIdentity> provideUserIdentityMapper(DtoMappers dtoMappers, UserIdentityMapper userIdentityMapper) {
        return Preconditions.checkNotNullFromProvides(dtoMappers.userIdentityMapper(userIdentityMapper));
    }

    @Override
    public Converter<UserIdentityDto, UserIdentity> get() {
        return provideUserIdentityMapper(this.module, this.mapperProvider.get());
    }
}
