/*
 * Abstracts a suspending load of the browse menu, wrapped in Try.
 */
package app.content.fetch

import adobe.result.Try
import browse.menu.BrowseMenu

interface ContentFetcher {
    suspend fun fetch(): Try<BrowseMenu>
}
