/*
 * Abstracts fetching media analytics for a program and content as a string map.
 */
package analytics.remote2

import adobe.result.Try

interface RemoteMediaAnalytic {

    suspend fun getMediaAnalytics(
        programUrl: String,
        content: String,
    ): Try<Map<String, String>>

}
