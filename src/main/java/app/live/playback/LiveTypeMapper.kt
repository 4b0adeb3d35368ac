package app.live.playback

import app.content.model.EventType
import video.player.MediaType2

/**
 * Small mapping function from app EventType to playback MediaType2.
 */
fun EventType?.toPlaybackType(): MediaType2 = when (this) {
    // Null and every other value, LIVE_LINEAR included, fall back to LIVE.
    EventType.LIVE_EVENT -> MediaType2.LIVE_EVENT
    EventType.QUICK_TURN -> MediaType2.QUICKTURN
    else -> MediaType2.LIVE
}
