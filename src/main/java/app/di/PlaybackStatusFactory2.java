/*
 * Exposes a PlaybackStatusMapper as a Converter from PlaybackStatusDto to MediaSelection through
 * DtoMappers.playbackStatusMapper. get() resolves the mapper anew on every call and create passes
 * it to the module.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.content.model.MediaSelection;
import app.converters.Converter;
import app.mapper.PlaybackStatusMapper;
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto;

public final class PlaybackStatusFactory2 implements Factory<Converter<PlaybackStatusDto, MediaSelection>> {
    private final DtoMappers module;

    private final Provider<PlaybackStatusMapper> playbackStatusDtoMapperProvider;

    public PlaybackStatusFactory2(DtoMappers module,
                                  Provider<PlaybackStatusMapper> playbackStatusDtoMapperProvider) {
        this.module = module;
        this.playbackStatusDtoMapperProvider = playbackStatusDtoMapperProvider;
    }

    public static Converter<PlaybackStatusDto, MediaSelection> create(
            DtoMappers module, PlaybackStatusMapper playbackStatusDtoMapper) {
        // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
        // callers never receive a missing Converter.
        return Preconditions.checkNotNullFromProvides(module.playbackStatusMapper(playbackStatusDtoMapper));
    }

    @Override
    public Converter<PlaybackStatusDto, MediaSelection> get() {
        return create(module, playbackStatusDtoMapperProvider.get());
    }
}
