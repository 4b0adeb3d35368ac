/*
 * Supplies a SearchService built from a SearchRepositoryImpl. get() resolves the implementation
 * and passes it to SearchModule.provideSearchRepository, whose result is the service consumers
 * receive.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import search.impl.SearchRepositoryImpl;
import search2.SearchService;

public final class PlayerFactory implements Factory<SearchService> {
    private final SearchModule playerModule;
    private final Provider<SearchRepositoryImpl> searchRepositoryImplProvider;

    public PlayerFactory(SearchModule playerModule,
            Provider<SearchRepositoryImpl> searchRepositoryImplProvider) {
        this.playerModule = playerModule;
        this.searchRepositoryImplProvider = searchRepositoryImplProvider;
    }

    public static SearchService providePlayer(SearchModule instance,
            SearchRepositoryImpl searchRepositoryImpl) {
        // A null from provideSearchRepository is turned into a NullPointerException by
        // checkNotNullFromProvides, so no null SearchService is returned.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchRepository(searchRepositoryImpl));
    }

    @Override
    public SearchService get() {
        return providePlayer(this.playerModule, this.searchRepositoryImplProvider.get());
    }
}
