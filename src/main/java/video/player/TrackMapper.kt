/*
 * Converts the player library's tracks into PlayerTrack, taking title, language and bitrate from
 * the caller and mapping track types one-to-one.
 */
package video.player

import com.syvetro.fx.player.tracks.models.Track
import com.syvetro.fx.player.tracks.models.TrackType

/**
 * A track counts as caption, and toPlayerTrack marks it embedded in video, when its MIME type
 * starts with "application/cea-" in any case, e.g. "APPLICATION/CEA-608".
 */
fun Track.isCaptionTrack(): Boolean {
    return this.mimeType.startsWith("application/cea-", ignoreCase = true)
}

internal fun Track.toPlayerTrack(
    title: String,
    lang: PlayerTrack.Language2?,
    bitrate: Bitrate?
): PlayerTrack = PlayerTrack(
    id = this.id,
    title = title,
    type = toTrackKind(this.type),
    lang = lang,
    videoDescription = null,
    bitrate = bitrate,
    isEmbeddedInVideo = this.isCaptionTrack()
)

private fun toTrackKind(trackType: TrackType): PlayerTrack.TrackKind = when (trackType) {
    TrackType.VIDEO -> PlayerTrack.TrackKind.VIDEO
    TrackType.AUDIO -> PlayerTrack.TrackKind.AUDIO
    TrackType.CLOSED_CAPTION -> PlayerTrack.TrackKind.CLOSED_CAPTION
    TrackType.UNKNOWN -> PlayerTrack.TrackKind.UNKNOWN
}
