/*
 * Exposes a SearchPagedResultMapper as a Converter from SearchPagedResultDto to SearchResultModel
 * through DtoMappers.searchPagedResultMapper. get() resolves the mapper and create passes it to
 * the module, throwing a NullPointerException if the module returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.converters.Converter;
import app.search.SearchResultModel;
import app.mapper.SearchPagedResultMapper;
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto;

public final class SearchResultFactory implements Factory<Converter<SearchPagedResultDto, SearchResultModel>> {
    private final DtoMappers module;

    /**
     * Resolved on every get(); whether the mapper is shared across calls depends on its own
     * binding.
     */
    private final Provider<SearchPagedResultMapper> searchPagedResultDtoMapperProvider;

    public SearchResultFactory(DtoMappers module,
                               Provider<SearchPagedResultMapper> searchPagedResultDtoMapperProvider) {
        this.module = module;
        this.searchPagedResultDtoMapperProvider = searchPagedResultDtoMapperProvider;
    }

    /**
     * Static, so the Converter can be built from a mapper already in hand.
     */
    public static Converter<SearchPagedResultDto, SearchResultModel> create(DtoMappers module,
                                                                            SearchPagedResultMapper searchPagedResultDtoMapper) {
        return Preconditions.checkNotNullFromProvides(module.searchPagedResultMapper(searchPagedResultDtoMapper));
    }

    @Override
    public Converter<SearchPagedResultDto, SearchResultModel> get() {
        return create(module, searchPagedResultDtoMapperProvider.get());
    }
}
