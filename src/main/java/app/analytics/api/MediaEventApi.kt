package app.analytics.api

import adobe.result.ApiResult
import dto.MediaEventDTO

/**
 * The media collection endpoint: opens a session and sends the events of a session.
 */
internal interface MediaEventApi {
    suspend fun sendEvent(sessionId: String, event: MediaEventDTO): ApiResult<Boolean, Error>

    /**
     * Opens a session with its first event and gives the session's id.
     */
    suspend fun retrieveSessionId(
        playerTime: Double,
        timestamp: Long,
        eventType: String,
        params: Map<String, Any>?,
        customMetadata: Map<String, Any>?,
    ): ApiResult<String, Error>
}
