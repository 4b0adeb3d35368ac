/*
 * Supplies a VideoPlayer from VideoModule.provideVideoService, built from a VideoPlayerServiceImpl
 * resolved at each get(), with a null check on the result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.VideoPlayer;
import video.player.VideoPlayerServiceImpl;

/**
 * DrmFactory also yields VideoPlayer from the same implementation type, but through
 * provideShowService rather than provideVideoService.
 */
public final class SettingsFactory2 implements Factory<VideoPlayer> {
    private final VideoModule module;

    private final Provider<VideoPlayerServiceImpl> serviceProvider;

    public SettingsFactory2(VideoModule module,
                            Provider<VideoPlayerServiceImpl> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static VideoPlayer create(VideoModule module,
                                     VideoPlayerServiceImpl service) {
        return Preconditions.checkNotNullFromProvides(module.provideVideoService(service));
    }

    @Override
    public VideoPlayer get() {
        return create(module, serviceProvider.get());
    }
}
