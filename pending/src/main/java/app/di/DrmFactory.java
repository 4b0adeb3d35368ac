package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.VideoEventDispatcher;
import video.player.VideoEventListener;

/**
 * Yields VideoEventListener from VideoModule.bindShowService, backed by the VideoEventDispatcher
 * resolved on each get().
 */
public final class DrmFactory implements Factory<VideoEventListener> {
    private final VideoModule module;

    private final Provider<VideoEventDispatcher> dataProvider;

    public DrmFactory(VideoModule module, Provider<VideoEventDispatcher> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static VideoEventListener create(VideoModule module,
                                            VideoEventDispatcher dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideShowService(dataProvider));
    }

    @Override
    public VideoEventListener get() {
        return create(module, dataProvider.get());
    }
}
