/*
 * Declares a suspending search by term whose result model or failure comes wrapped in Try.
 */
package search2

import adobe.result.Try
import app.search.SearchResultModel

interface SearchService {
    suspend fun search(term: String): Try<SearchResultModel>
}
