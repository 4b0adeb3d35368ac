/*
 * Suspending contract for loading ConfigData and a program by URL, each wrapped in Try.
 */
package app.config2

import adobe.result.Try
import config.ConfigData

interface ConfigRepository {

    suspend fun loadConfig(): Try<ConfigData>

    suspend fun loadProgram(programUrl: String): Try<Unit>
}
