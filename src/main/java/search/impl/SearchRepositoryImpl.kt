package search.impl

import adobe.result.Try
import app.api2.ContentApi
import app.search.SearchResultModel
import search2.SearchService

/**
 * Searches the OTT catalogue through the content API (SearchModule binds it as SearchService).
 */
class SearchRepositoryImpl(
    private val ottRemote: ContentApi
) : SearchService {
    override suspend fun search(term: String): Try<SearchResultModel> {
        return ottRemote.searchTerm(term)
    }
}
