package app.di;

import mediaprovider.PlayerTrackSelector;
import video.player.VideoPlayerTrackManager;

/**
 * Produces a VideoPlayerTrackManager by passing a PlayerTrackSelector to
 * VideoModule.bindMediaRemote. The selector is resolved again on every get() call.
 */
public final class ContentProviderFactory implements Dc.a_2<VideoPlayerTrackManager> {
    private final VideoModule contentModule;
    private final Dc.a_2<PlayerTrackSelector> contentProvider;

    public ContentProviderFactory(VideoModule contentModule,
            Dc.a_2<PlayerTrackSelector> contentProvider) {
        this.contentModule = contentModule;
        this.contentProvider = contentProvider;
    }

    public static VideoPlayerTrackManager provideContentProvider(VideoModule instance,
            PlayerTrackSelector content) {
        return hc.c_2.c(instance.bindMediaRemote(content));
    }

    @Override
    public VideoPlayerTrackManager get() {
        return provideContentProvider(this.contentModule, this.contentProvider.get());
    }
}
