/*
 * Builds a VideoPlayerTrackManager from a PlayerTrackSelector through
 * VideoModule.provideMediaRemote. get() fetches the selector on each call and delegates to the
 * static provideContentProvider, which can be used on its own when a selector is at hand.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import mediaprovider.PlayerTrackSelector;
import video.player.VideoPlayerTrackManager;

public final class ContentProviderFactory implements Factory<VideoPlayerTrackManager> {
    private final VideoModule contentModule;
    private final Provider<PlayerTrackSelector> playerTrackSelectorProvider;

    public ContentProviderFactory(VideoModule contentModule,
            Provider<PlayerTrackSelector> playerTrackSelectorProvider) {
        this.contentModule = contentModule;
        this.playerTrackSelectorProvider = playerTrackSelectorProvider;
    }

    public static VideoPlayerTrackManager provideContentProvider(VideoModule instance,
            PlayerTrackSelector playerTrackSelector) {
        // The manager handed back is never null: checkNotNullFromProvides throws
        // NullPointerException if provideMediaRemote returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideMediaRemote(playerTrackSelector));
    }

    @Override
    public VideoPlayerTrackManager get() {
        return provideContentProvider(this.contentModule, this.playerTrackSelectorProvider.get());
    }
}
