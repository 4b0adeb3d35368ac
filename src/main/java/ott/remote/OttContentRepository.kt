/*
 * Serves category and collection lineups by forwarding each key, filter and sort to the content
 * API unchanged.
 */
package ott.remote

import adobe.result.Try
import app.api2.ContentApi
import app.lineups.api.LineupSource
import ui.ContentCollection

class OttContentRepository constructor(
    private val ottRemote: ContentApi
) : LineupSource {

    /**
     * If the API succeeds with a null collection, requireNotNull inside map throws
     * IllegalArgumentException.
     */
    override suspend fun fetchCategoryLineups(categoryKey: String, filter: String, sort: String): Try<ContentCollection> =
        ottRemote.getCategory(categoryKey, filter, sort).map { requireNotNull(it) }

    override suspend fun fetchCollectionLineups(collectionKey: String, filter: String, sort: String): Try<ContentCollection> =
        ottRemote.getCollection(collectionKey, filter, sort).map { requireNotNull(it) }
}
