/*
 * Parses a media type name case-insensitively; null or unmatched strings fall back to EPISODE.
 */
package app.content.model

enum class MediaType2 {
    TRAILER,
    EPISODE,
    EXTRAS,
    LIVETOVOD;

    companion object {
        fun fromString(mediaType: String?): MediaType2 {
            MediaType2.values().forEach {
                if (it.name.equals(mediaType, true)) {
                    return it
                }
            }
            return EPISODE
        }
    }
}
