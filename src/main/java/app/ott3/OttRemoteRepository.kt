/*
 * Serves ConfigRepository from ContentApi: loadConfig returns the featured-content result and
 * loadProgram returns the program-info result, both as unchanged Try values.
 */
package app.ott3

import adobe.result.Try
import app.api2.ContentApi
import config.ConfigData
import app.config2.ConfigRepository

class OttRemoteRepository(
    private val ottRemote: ContentApi
) : ConfigRepository {
    override suspend fun loadConfig(): Try<ConfigData> {
        return ottRemote.getFeaturedContent()
    }

    override suspend fun loadProgram(programUrl: String): Try<Unit> {
        return ottRemote.getProgramInfo(programUrl)
    }
}
