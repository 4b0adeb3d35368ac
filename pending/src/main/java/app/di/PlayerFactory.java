package app.di;

import searchrepository.SearchRepositoryImpl;
import search2.SearchService;

/**
 * Supplies the SearchService built by SearchModule.provideSearchRepository from a
 * SearchRepositoryImpl. The player-named fields hold these search types.
 */
public final class PlayerFactory implements Dc.a_2<SearchService> {
    private final SearchModule playerModule;
    private final Dc.a_2<SearchRepositoryImpl> playerProvider;

    public PlayerFactory(SearchModule playerModule,
            Dc.a_2<SearchRepositoryImpl> playerProvider) {
        this.playerModule = playerModule;
        this.playerProvider = playerProvider;
    }

    public static SearchService providePlayer(SearchModule instance,
            SearchRepositoryImpl player) {
        return hc.c_2.c(instance.provideSearchRepository(player));
    }

    @Override
    public SearchService get() {
        return providePlayer(this.playerModule, this.playerProvider.get());
    }
}
