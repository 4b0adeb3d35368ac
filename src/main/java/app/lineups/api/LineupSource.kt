/*
 * Suspending lookups of a ContentCollection by category key or collection key, each taking filter
 * and sort strings, with the result wrapped in Try.
 */
package app.lineups.api

import adobe.result.Try
import ui.ContentCollection

interface LineupSource {
    suspend fun fetchCategoryLineups(
        categoryKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection>

    suspend fun fetchCollectionLineups(
        collectionKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection>
}
