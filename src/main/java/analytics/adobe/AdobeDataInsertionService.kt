/*
 * Contract for sending page-view and media-link tracking events through suspending calls, with no
 * result returned.
 */
package analytics.adobe

interface AdobeDataInsertionService {
    suspend fun sendPageTracking(data: Map<String, String>, pageData: Map<String, String>)
    suspend fun sendMediaTracking(linkName: String, data: Map<String, String>, mediaData: Map<String, String>)
}
