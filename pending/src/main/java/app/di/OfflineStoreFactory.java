package app.di;

import playeractions.SuspendActionImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.SuspendAction;

/**
 * Supplies SuspendAction from VideoModule.bindPlayerRepository, backed by the SuspendActionImpl
 * resolved at each get().
 */
public final class OfflineStoreFactory implements Factory<SuspendAction> {
    private final VideoModule module;

    private final Provider<SuspendActionImpl> dataProvider;

    public OfflineStoreFactory(VideoModule module, Provider<SuspendActionImpl> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SuspendAction create(VideoModule module, SuspendActionImpl dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.providePlayerRepository(dataProvider));
    }

    @Override
    public SuspendAction get() {
        return create(module, dataProvider.get());
    }
}
