/*
 * Wraps a page of search results in a SearchResultModel and converts each entry with
 * SearchItemMapper.
 */
package app.mapper

import app.converters.Converter
import app.search.SearchResultModel
import tv.tou.android.datasources.remote.ott.models.SearchPagedResultDto

/**
 * Mapper for search paged result
 */
class SearchPagedResultMapper constructor(
    private val searchItemMapper: SearchItemMapper
) : Converter<SearchPagedResultDto, SearchResultModel> {
    override fun convert(model: SearchPagedResultDto): SearchResultModel {
        return SearchResultModel(
            (model.result ?: model.results)?.map { searchDto -> searchItemMapper.convert(searchDto) } ?: emptyList()
        )
    }
}
