package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.content.model.MediaSelection;
import app.converters.Converter;
import app.mapper.PlaybackStatusMapper;
import tv.tou.android.datasources.remote.ott.models.PlaybackStatusDto;

/**
 * Supplies the converter from PlaybackStatusDto to MediaSelection built by
 * DtoMappers.playbackStatusMapper.
 */
public final class PlaybackStatusFactory2 implements Factory<Converter<PlaybackStatusDto, MediaSelection>> {
    private final DtoMappers module;

    private final Provider<PlaybackStatusMapper> dataProvider;

    public PlaybackStatusFactory2(DtoMappers module,
                                  Provider<PlaybackStatusMapper> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static Converter<PlaybackStatusDto, MediaSelection> create(
            DtoMappers module, PlaybackStatusMapper dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.playbackStatusMapper(dataProvider));
    }

    @Override
    public Converter<PlaybackStatusDto, MediaSelection> get() {
        // Resolves the mapper provider on each call. Whether the mapper instance is shared depends
        // on that provider.
        return create(module, dataProvider.get());
    }
}
