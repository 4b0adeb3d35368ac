package app.di;

import inject.Provider;
import checks.ClassNames;
import video.player.MetaMediaRemote;
import video.player.MetaMediaRemoteDataSource;

/**
 * Exposes MetaMediaRemote as MetaMediaRemoteDataSource through VideoModule.bindMetaMediaRemote,
 * resolving the remote on every get().
 */
public final class MetricsFactory implements Provider<MetaMediaRemoteDataSource> {
    private final VideoModule module;

    private final Provider<MetaMediaRemote> dataProvider;

    public MetricsFactory(VideoModule module, Provider<MetaMediaRemote> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static MetaMediaRemoteDataSource create(VideoModule module,
                                                   MetaMediaRemote dataProvider) {
        return ClassNames.checkProvided(module.bindMetaMediaRemote(dataProvider));
    }

    @Override
    public MetaMediaRemoteDataSource get() {
        return create(module, dataProvider.get());
    }
}
