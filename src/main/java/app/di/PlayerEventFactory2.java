/*
 * Supplies an UnfinishedMediaSessionRepository of PlayerEvent from
 * VideoModule.provideUnfinishedMediaSessionRepository, given the app Context. get() resolves the
 * Context and hands it, with the module, to the static create.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.syvetro.fx.logstash.player.models.PlayerEvent;
import logstash.sessions.UnfinishedMediaSessionRepository;

public final class PlayerEventFactory2 implements Factory<UnfinishedMediaSessionRepository<PlayerEvent>> {
    private final VideoModule module;

    /**
     * Yields the Context that create receives as appContext; it is looked up again on each get().
     */
    private final Provider<Context> appContextProvider;

    public PlayerEventFactory2(VideoModule module, Provider<Context> appContextProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
    }

    public static UnfinishedMediaSessionRepository<PlayerEvent> create(VideoModule module, Context appContext) {
        // Whatever the module returns goes through Preconditions.checkNotNullFromProvides before it reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideUnfinishedMediaSessionRepository(appContext));
    }

    @Override
    public UnfinishedMediaSessionRepository<PlayerEvent> get() {
        return create(module, appContextProvider.get());
    }
}
