/*
 * Single suspending operation through which a MediaSelection status is delivered.
 */
package app.playback.status

import app.content.model.MediaSelection

interface PlaybackStatusSender {
    suspend fun sendPlaybackStatus(playbackStatus: MediaSelection)
}
