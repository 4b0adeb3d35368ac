/*
 * Contract for casting to a Cast device: attach a route button, report connection metrics, and
 * cast either an on-demand program by key or a media item with its URL, type and display text.
 * Each cast call suspends and returns a Try holding a Boolean.
 */
package video.player

import adobe.result.Try
import androidx.mediarouter.app.MediaRouteButton

interface ChromecastController {

    fun attachCastButton(castButton: MediaRouteButton)
    fun sendChromeCastConnectedMetrics(visitorId: String, ottMediaUrl: String? = null)

    suspend fun castVod(
        programKey: String,
        currentEpisodePosition: Long? = null,
        hasAlreadyStartedInApp: Boolean = false,
    ) : Try<Boolean>

    suspend fun castMedia(
        mediaId: String,
        liveUrl: String,
        mediaType: MediaType2,
        hasAlreadyStartedInApp: Boolean,
        title: String,
        subtitle: String,
        imageUrl: String,
        isCompleted: Boolean,
    ) : Try<Boolean>
}
