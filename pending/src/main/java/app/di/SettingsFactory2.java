package app.di;

import video.player.DefaultVideoPlayer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.VideoPlayer;

/**
 * Exposes DefaultVideoPlayer as VideoPlayer through VideoModule.bindVideoService. get()
 * resolves the implementation each time.
 */
public final class SettingsFactory2 implements Factory<VideoPlayer> {
    private final VideoModule module;

    private final Provider<DefaultVideoPlayer> dataProvider;

    public SettingsFactory2(VideoModule module,
                            Provider<DefaultVideoPlayer> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static VideoPlayer create(VideoModule module,
                                     DefaultVideoPlayer dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoService(dataProvider));
    }

    @Override
    public VideoPlayer get() {
        return create(module, dataProvider.get());
    }
}
