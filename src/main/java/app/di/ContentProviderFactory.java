package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mediaprovider.PlayerTrackSelector;
import video.player.VideoPlayerTrackManager;

/**
 * Produces a VideoPlayerTrackManager by passing a PlayerTrackSelector to
 * VideoModule.bindMediaRemote. The selector is resolved again on every get() call.
 */
public final class ContentProviderFactory implements Factory<VideoPlayerTrackManager> {
    private final VideoModule contentModule;
    private final Provider<PlayerTrackSelector> contentProvider;

    public ContentProviderFactory(VideoModule contentModule,
            Provider<PlayerTrackSelector> contentProvider) {
        this.contentModule = contentModule;
        this.contentProvider = contentProvider;
    }

    public static VideoPlayerTrackManager provideContentProvider(VideoModule instance,
            PlayerTrackSelector content) {
        return Preconditions.checkNotNullFromProvides(instance.provideMediaRemote(content));
    }

    @Override
    public VideoPlayerTrackManager get() {
        return provideContentProvider(this.contentModule, this.contentProvider.get());
    }
}
