package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.impl.SearchRepositoryImpl;
import search2.SearchService;

/**
 * Supplies the SearchService built by SearchModule.provideSearchRepository from a
 * SearchRepositoryImpl. The player-named fields hold these search types.
 */
public final class PlayerFactory implements Factory<SearchService> {
    private final SearchModule playerModule;
    private final Provider<SearchRepositoryImpl> playerProvider;

    public PlayerFactory(SearchModule playerModule,
            Provider<SearchRepositoryImpl> playerProvider) {
        this.playerModule = playerModule;
        this.playerProvider = playerProvider;
    }

    public static SearchService providePlayer(SearchModule instance,
            SearchRepositoryImpl player) {
        return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(player));
    }

    @Override
    public SearchService get() {
        return providePlayer(this.playerModule, this.playerProvider.get());
    }
}
