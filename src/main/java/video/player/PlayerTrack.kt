/*
 * Describes a player track by kind, language, optional bitrate and nested description track; id,
 * title and language may be null.
 */
package video.player

data class PlayerTrack(
    val id: String?,
    val title: String?,
    val type: TrackKind,
    val lang: Language2?,
    val videoDescription: PlayerTrack? = null,
    val bitrate: Bitrate? = null,
    val isEmbeddedInVideo: Boolean = false
) {
    enum class TrackKind {
        VIDEO,
        AUDIO,
        CLOSED_CAPTION,
        UNKNOWN
    }

    enum class Language2 {
        FRENCH,
        ENGLISH,
        UNKNOWN
    }
}
