/*
 * Binds a ReadyCheck by passing a PlaybackConnectionPolicy to
 * VideoModule.provideTrackingRepository, which is the module method to search for when changing
 * this binding. A null result throws a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import livevideo.PlaybackConnectionPolicy;
import video.player.ReadyCheck;

public final class ProvideReadyCheckFactory implements Factory<ReadyCheck> {
    private final VideoModule module;
    private final Provider<PlaybackConnectionPolicy> implProvider;

    public ProvideReadyCheckFactory(VideoModule videoModule, Provider<PlaybackConnectionPolicy> implProvider) {
        this.module = videoModule;
        this.implProvider = implProvider;
    }

    public static ReadyCheck provideReadyCheck(VideoModule videoModule, PlaybackConnectionPolicy playbackConnectionPolicy) {
        // Callers of this static method supply the policy themselves and bypass implProvider
        // entirely.
        return Preconditions.checkNotNullFromProvides(videoModule.provideTrackingRepository(playbackConnectionPolicy));
    }

    @Override
    public ReadyCheck get() {
        // implProvider holds the policy provider and is resolved on each call.
        return provideReadyCheck(this.module, this.implProvider.get());
    }
}
