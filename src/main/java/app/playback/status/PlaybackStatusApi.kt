/*
 * Declares the remote playback status operations: reporting a MediaPlaybackStatus for an item and
 * show, fetching statuses as a MediaSelection, and resetting by rcId, alongside an observable
 * cache.
 */
package app.playback.status

import adobe.result.Try
import app.content.model.MediaSelection
import tv.tou.android.domain.toutvapi.models.MediaPlaybackStatus
import tv.tou.android.domain.toutvapi.models.VideoStreamCounterType

interface PlaybackStatusApi {
    val cache: PlaybackStatusCache

    suspend fun reportPlaybackStatus(
        rcId: String,
        mediaPlaybackStatus: MediaPlaybackStatus,
        itemUrl: String,
        showUrl: String,
        streamCounterType: VideoStreamCounterType
    )

    suspend fun getMediaPlaybackStatuses(rcId: String, showUrl: String): Try<MediaSelection>
    suspend fun resetStatus(rcId: String): Try<Unit>
}
