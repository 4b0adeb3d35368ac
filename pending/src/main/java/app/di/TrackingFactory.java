package app.di;

import inject.Provider;
import checks.ClassNames;
import video.player.MetaMediaRepository;
import video.player.MetaMediaRepository2;

/**
 * Exposes MetaMediaRepository2 as MetaMediaRepository through VideoModule.bindMetaMediaRepository.
 * get() resolves the implementation each time.
 */
public final class TrackingFactory implements Provider<MetaMediaRepository> {
    private final VideoModule module;

    private final Provider<MetaMediaRepository2> dataProvider;

    public TrackingFactory(VideoModule module, Provider<MetaMediaRepository2> dataProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
    }

    public static MetaMediaRepository create(VideoModule module,
                                             MetaMediaRepository2 dataProvider) {
        return ClassNames.checkProvided(module.bindMetaMediaRepository(dataProvider));
    }

    @Override
    public MetaMediaRepository get() {
        return create(module, dataProvider.get());
    }
}
