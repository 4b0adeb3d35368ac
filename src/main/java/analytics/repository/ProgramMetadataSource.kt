/*
 * Contract for fetching program details as a string map wrapped in Try.
 */
package analytics.repository

import adobe.result.Try

interface ProgramMetadataSource {
    suspend fun fetchProgramDetails(programUrl: String, content: String): Try<Map<String, String>>
}
