package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import auth3.ClaimsRefresher;
import video.player.SuspendAction;

/**
 * Supplies SuspendAction from VideoModule.bindPlayerRepository, backed by the ClaimsRefresher
 * resolved at each get().
 */
public final class OfflineStoreFactory implements Factory<SuspendAction> {
    private final VideoModule module;

    private final Provider<ClaimsRefresher> dataProvider;

    public OfflineStoreFactory(VideoModule module, Provider<ClaimsRefresher> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static SuspendAction create(VideoModule module, ClaimsRefresher dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.providePlayerRepository(dataProvider));
    }

    @Override
    public SuspendAction get() {
        return create(module, dataProvider.get());
    }
}
