/*
 * Serves the content fetch by returning the content API's promotions as a CatchUp result.
 */
package app.ott

import adobe.result.Try
import app.api2.ContentApi
import catchup.CatchUp
import content.ContentFetcher

class OttRepositoryImpl(
    private val ottRemote: ContentApi
) : ContentFetcher {
    override suspend fun fetch(): Try<CatchUp> {
        return ottRemote.getPromotions()
    }
}
