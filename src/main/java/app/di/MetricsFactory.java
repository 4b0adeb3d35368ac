package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.MetaMediaRemote;
import video.player.MetaMediaRemoteDataSource;

/**
 * Exposes MetaMediaRemote as MetaMediaRemoteDataSource through VideoModule.bindMetaMediaRemote,
 * resolving the remote on every get().
 */
public final class MetricsFactory implements Factory<MetaMediaRemoteDataSource> {
    private final VideoModule module;

    private final Provider<MetaMediaRemote> dataProvider;

    public MetricsFactory(VideoModule module, Provider<MetaMediaRemote> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static MetaMediaRemoteDataSource create(VideoModule module,
                                                   MetaMediaRemote dataProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideMetaMediaRemote(dataProvider));
    }

    @Override
    public MetaMediaRemoteDataSource get() {
        return create(module, dataProvider.get());
    }
}
