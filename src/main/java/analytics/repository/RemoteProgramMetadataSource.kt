/*
 * Implements the metadata source by passing both arguments straight to the remote media analytics
 * client and returning its Try.
 */
package analytics.repository

import analytics.remote2.RemoteMediaAnalytic
import adobe.result.Try

class RemoteProgramMetadataSource(private val ottRemote: RemoteMediaAnalytic) : ProgramMetadataSource {
    override suspend fun fetchProgramDetails(programUrl: String, content: String): Try<Map<String, String>> =
        ottRemote.getMediaAnalytics(programUrl, content)
}
