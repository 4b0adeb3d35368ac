/*
 * Supplies a SuspendAction from VideoModule.providePlayerRepository, built from a ClaimsRefresher
 * resolved on each get(). A null result is rejected with a NullPointerException.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import auth3.ClaimsRefresher;
import video.player.SuspendAction;

public final class OfflineStoreFactory implements Factory<SuspendAction> {
    private final VideoModule module;

    /**
     * Yields the ClaimsRefresher that create receives as impl.
     */
    private final Provider<ClaimsRefresher> implProvider;

    public OfflineStoreFactory(VideoModule module, Provider<ClaimsRefresher> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }

    public static SuspendAction create(VideoModule module, ClaimsRefresher impl) {
        return Preconditions.checkNotNullFromProvides(module.providePlayerRepository(impl));
    }

    @Override
    public SuspendAction get() {
        return create(module, implProvider.get());
    }
}
