/*
 * Supplies a MetaMediaRepository from VideoModule.provideMetaMediaRepository, given a
 * MetaMediaRepository2 resolved on each get(). create null-checks the module result.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import video.player.MetaMediaRepository;
import video.player.MetaMediaRepository2;

public final class TrackingFactory implements Factory<MetaMediaRepository> {
    private final VideoModule module;

    /**
     * Named metaMediaRepositoryProvider, yet it yields a MetaMediaRepository2, the input type, not
     * the MetaMediaRepository this factory supplies.
     */
    private final Provider<MetaMediaRepository2> metaMediaRepositoryProvider;

    public TrackingFactory(VideoModule module, Provider<MetaMediaRepository2> metaMediaRepositoryProvider) {
        this.module = module;
        this.metaMediaRepositoryProvider = metaMediaRepositoryProvider;
    }

    public static MetaMediaRepository create(VideoModule module,
                                             MetaMediaRepository2 metaMediaRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideMetaMediaRepository(metaMediaRepository));
    }

    @Override
    public MetaMediaRepository get() {
        // The provider lookup and the module call both repeat on every call.
        return create(module, metaMediaRepositoryProvider.get());
    }
}
