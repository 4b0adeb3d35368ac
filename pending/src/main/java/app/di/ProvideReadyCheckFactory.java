package app.di;

import livevideo.PlaybackConnectionPolicy;
import video.player.ReadyCheck;
import checks.Preconditions;
import inject.Provider;

public final class ProvideReadyCheckFactory implements Provider<ReadyCheck> {
    private final VideoModule module;
    private final Provider<PlaybackConnectionPolicy> repositoryProvider;

    public ProvideReadyCheckFactory(VideoModule videoModule, Provider<PlaybackConnectionPolicy> provider) {
        this.module = videoModule;
        this.repositoryProvider = provider;
    }

    /**
     * The ReadyCheck comes from VideoModule.bindTrackingRepository given a connection policy;
     * checkNotNull guards the result.
     */
    public static ReadyCheck provideReadyCheck(VideoModule videoModule, PlaybackConnectionPolicy playbackConnectionPolicy) {
        return Preconditions.checkNotNull(videoModule.bindTrackingRepository(playbackConnectionPolicy));
    }

    @Override
    public ReadyCheck get() {
        // repositoryProvider holds the policy provider and is resolved on each call.
        return provideReadyCheck(this.module, this.repositoryProvider.get());
    }
}
