package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import android.content.Context;
import com.syvetro.fx.logstash.player.models.PlayerEvent;
import logstash.sessions.UnfinishedMediaSessionRepository;

/**
 * Supplies the PlayerEvent session repository from VideoModule, handing it the Context resolved at
 * get() time.
 */
public final class PlayerEventFactory2 implements Factory<UnfinishedMediaSessionRepository<PlayerEvent>> {
    private final VideoModule module;

    private final Provider<Context> dataProvider;

    public PlayerEventFactory2(VideoModule module, Provider<Context> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static UnfinishedMediaSessionRepository<PlayerEvent> create(VideoModule module, Context dataProvider) {
        // Whatever the module returns goes through Preconditions.checkNotNullFromProvides before it reaches the
        // caller.
        return Preconditions.checkNotNullFromProvides(module.provideUnfinishedMediaSessionRepository(dataProvider));
    }

    @Override
    public UnfinishedMediaSessionRepository<PlayerEvent> get() {
        return create(module, dataProvider.get());
    }
}
