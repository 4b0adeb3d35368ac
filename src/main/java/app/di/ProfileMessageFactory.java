/*
 * Exposes a ProfileMessageMapper as a Converter from ProfileMessageDto to ProfileMessage through
 * DtoMappers.profileMessageMapper. get() resolves the mapper and create hands it to the module,
 * rejecting a null result with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.profile2.ProfileMessage;
import app.mapper.ProfileMessageMapper;
import tv.tou.android.datasources.remote.ott.models.ProfileMessageDto;

public final class ProfileMessageFactory implements Factory<Converter<ProfileMessageDto, ProfileMessage>> {
    private final DtoMappers module;

    /**
     * Resolved on every get(); whether the same mapper instance comes back each time depends on
     * its binding.
     */
    private final Provider<ProfileMessageMapper> profileMessageDtoMapperProvider;

    public ProfileMessageFactory(DtoMappers module,
                                 Provider<ProfileMessageMapper> profileMessageDtoMapperProvider) {
        this.module = module;
        this.profileMessageDtoMapperProvider = profileMessageDtoMapperProvider;
    }

    /**
     * Static entry point for callers that already hold a mapper.
     */
    public static Converter<ProfileMessageDto, ProfileMessage> create(DtoMappers module,
                                                                      ProfileMessageMapper profileMessageDtoMapper) {
        return Preconditions.checkNotNullFromProvides(module.profileMessageMapper(profileMessageDtoMapper));
    }

    @Override
    public Converter<ProfileMessageDto, ProfileMessage> get() {
        return create(module, profileMessageDtoMapperProvider.get());
    }
}
