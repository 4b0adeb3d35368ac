/*
 * Wraps a VideoPlayerServiceImpl as a VideoPlayer through VideoModule. The implementation is
 * resolved on each call, and a null module result is refused with a NullPointerException.
 */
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

    private final Provider<VideoPlayerServiceImpl> implProvider;

    public DrmFactory(VideoModule module, Provider<VideoPlayerServiceImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    /**
     * Other code can call this static method directly with a module and an implementation, without
     * going through the Provider; SettingsFactory2 yields the same type through
     * provideVideoService instead.
     */
    public static VideoPlayer create(VideoModule module,
                                            VideoPlayerServiceImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.provideShowService(impl));
    }

    @Override
    public VideoPlayer get() {
        return create(module, implProvider.get());
    }
}
