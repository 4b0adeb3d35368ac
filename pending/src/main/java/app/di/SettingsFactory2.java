package app.di;

import inject.Provider;
import checks.ClassNames;
import video.player.VideoPlayer;
import video.player.VideoPlayerServiceImpl;

/**
 * Exposes VideoPlayerServiceImpl as VideoPlayer through VideoModule.bindVideoService. get()
 * resolves the implementation each time.
 */
public final class SettingsFactory2 implements Provider<VideoPlayer> {
    private final VideoModule module;

    private final Provider<VideoPlayerServiceImpl> dataProvider;

    public SettingsFactory2(VideoModule module,
                            Provider<VideoPlayerServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static VideoPlayer create(VideoModule module,
                                     VideoPlayerServiceImpl dataProvider) {
        return ClassNames.checkProvided(module.bindVideoService(dataProvider));
    }

    @Override
    public VideoPlayer get() {
        return create(module, dataProvider.get());
    }
}
