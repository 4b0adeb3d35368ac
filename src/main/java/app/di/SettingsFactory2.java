package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.VideoPlayer;
import video.player.VideoPlayerServiceImpl;

/**
 * Exposes VideoPlayerServiceImpl as VideoPlayer through VideoModule.bindVideoService. get()
 * resolves the implementation each time.
 */
public final class SettingsFactory2 implements Factory<VideoPlayer> {
    private final VideoModule module;

    private final Provider<VideoPlayerServiceImpl> dataProvider;

    public SettingsFactory2(VideoModule module,
                            Provider<VideoPlayerServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static VideoPlayer create(VideoModule module,
                                     VideoPlayerServiceImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoService(dataProvider));
    }

    @Override
    public VideoPlayer get() {
        return create(module, dataProvider.get());
    }
}
