/*
 * Declares starting and stopping playback, and requesting or cancelling a playback status by key,
 * with failures reported through a callback.
 */
package video.player

import tv.tou.android.video.core.exception.PlaybackStatusException

interface PlaybackController {

    fun startPlayback(mediaInfo: OttMediaInfo?)

    fun stopPlayback()

    fun cancelPlaybackStatus(uniqueKey: String)

    fun requestPlaybackStatus(uniqueKey: String, onFailed: (PlaybackStatusException) -> Unit)
}
