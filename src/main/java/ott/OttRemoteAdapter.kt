/*
 * Fetches the browse menu by delegating to the content API's getMenuItems and returns its Try
 * unchanged.
 */
package ott

import adobe.result.Try
import app.api2.ContentApi
import app.content.fetch.ContentFetcher
import browse.menu.BrowseMenu

class OttRemoteAdapter(private val ottRemote: ContentApi) : ContentFetcher {

    override suspend fun fetch(): Try<BrowseMenu> {
        return ottRemote.getMenuItems()
    }
}
