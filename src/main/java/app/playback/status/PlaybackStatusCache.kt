/*
 * Adds observing by unique id and clearing on top of status sending.
 */
package app.playback.status

import app.content.model.MediaSelection

interface PlaybackStatusCache : PlaybackStatusSender {
    fun observePlaybackStatus(uniqueId: String, onReceived: (MediaSelection) -> Unit)
    fun clear()
}
