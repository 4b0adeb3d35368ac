/*
 * Meets ConfigSource by fetching recommendations from the content API and passing its Try result
 * straight back.
 */
package ui.ott.source

import adobe.result.Try
import app.api2.ContentApi
import app.fetch.ConfigSource

class OttStatusRepository(private val ottRemote: ContentApi) : ConfigSource {
    override suspend fun fetch(): Try<Unit> {
        return ottRemote.getRecommendations()
    }
}
