/*
 * Suspending lookups that load a filtered, sorted category or collection as a ContentCollection
 * wrapped in Try.
 */
package collection

import adobe.result.Try
import ui.ContentCollection

interface CollectionService {

    suspend fun getCategory(
        categoryKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection>

    suspend fun getCollection(
        collectionKey: String,
        filter: String,
        sort: String
    ): Try<ContentCollection>
}
