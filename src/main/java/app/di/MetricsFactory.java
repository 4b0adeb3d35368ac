/*
 * Supplies a MetaMediaRemoteDataSource from VideoModule.provideMetaMediaRemote, given a
 * MetaMediaRemote resolved on each get(). create throws a NullPointerException if the module
 * returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.MetaMediaRemote;
import video.player.MetaMediaRemoteDataSource;

public final class MetricsFactory implements Factory<MetaMediaRemoteDataSource> {
    private final VideoModule module;

    private final Provider<MetaMediaRemote> metaMediaRemoteProvider;

    public MetricsFactory(VideoModule module, Provider<MetaMediaRemote> metaMediaRemoteProvider) {
        this.module = module;
        this.metaMediaRemoteProvider = metaMediaRemoteProvider;
    }

    /**
     * Static, so the module call can be made directly with a MetaMediaRemote that is already
     * built, with no Provider involved.
     */
    public static MetaMediaRemoteDataSource create(VideoModule module,
                                                   MetaMediaRemote metaMediaRemote) {
        return Preconditions.checkNotNullFromProvides(module.provideMetaMediaRemote(metaMediaRemote));
    }

    @Override
    public MetaMediaRemoteDataSource get() {
        return create(module, metaMediaRemoteProvider.get());
    }
}
