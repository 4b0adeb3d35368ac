package app.di;

import android.content.Context;
import inject.Provider;
import com.syvetro.fx.logstash.player.models.PlayerEvent;
import checks.ClassNames;
import mediasession.UnfinishedMediaSessionRepository;

/**
 * Supplies the PlayerEvent session repository from VideoModule, handing it the Context resolved at
 * get() time.
 */
public final class PlayerEventFactory2 implements Provider<UnfinishedMediaSessionRepository<PlayerEvent>> {
    private final VideoModule module;

    private final Provider<Context> dataProvider;

    public PlayerEventFactory2(VideoModule module, Provider<Context> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static UnfinishedMediaSessionRepository<PlayerEvent> create(VideoModule module, Context dataProvider) {
        // Whatever the module returns goes through ClassNames.checkProvided before it reaches the
        // caller.
        return ClassNames.checkProvided(module.createUnfinishedMediaSessionRepository(dataProvider));
    }

    @Override
    public UnfinishedMediaSessionRepository<PlayerEvent> get() {
        return create(module, dataProvider.get());
    }
}
