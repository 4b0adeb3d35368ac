package app.di;

import video.player.VideoPlayerServiceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.VideoPlayer;

/**
 * Yields the VideoPlayer from VideoModule.provideShowService, backed by the VideoPlayerServiceImpl
 * resolved on each get().
 */
public final class DrmFactory implements Factory<VideoPlayer> {
    private final VideoModule module;

    private final Provider<VideoPlayerServiceImpl> dataProvider;

    public DrmFactory(VideoModule module, Provider<VideoPlayerServiceImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static VideoPlayer create(VideoModule module,
                                            VideoPlayerServiceImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideShowService(dataProvider));
    }

    @Override
    public VideoPlayer get() {
        return create(module, dataProvider.get());
    }
}
