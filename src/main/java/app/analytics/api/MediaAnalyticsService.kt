package app.analytics.api

import adobe.result.ApiResult
import com.syvetro.fx.analytics.models.media.MediaQos
import com.syvetro.fx.analytics.models.media.MediaType

/**
 * A media heartbeat session: it is started with the media's description, then receives the
 * player's events and pings at the beat frequency.
 */
interface MediaAnalyticsService {
    /**
     * A frequency in seconds; zero or less stops the beat.
     */
    fun setBeatFrequency(sessionId: String, frequency: Double)

    fun setQosProvider(provider: () -> MediaQos)

    /**
     * Gives the new session's id.
     */
    suspend fun startSession(
        playerTime: Double,
        timestamp: Long,
        mediaName: String,
        mediaId: String,
        mediaLengthInSeconds: Double,
        mediaMeta: Map<String, String>,
        mediaType: MediaType,
    ): ApiResult<String, Error>

    fun sendEvent(sessionId: String, eventType: String, params: Map<String, Any>?)
}
