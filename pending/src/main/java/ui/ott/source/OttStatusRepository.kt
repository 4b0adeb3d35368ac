package ui.ott.source

import adobe.result.Try
import app.api2.OttApi
import app.fetch.ConfigSource

class OttStatusRepository(private val ottRemote: OttApi) : ConfigSource {
    /**
     * The config fetch is the recommendations request, returned without change.
     */
    override suspend fun fetch(): Try<Unit> {
        return ottRemote.getRecommendations()
    }
}
