/*
 * Snapshot of a playing item's position, length, completion point and labels.
 */
package video.player

/**
 * Duration and completion time default to Long.MAX_VALUE when they are not supplied, and the
 * position defaults to zero.
 */
data class PlayingMedia2(val mediaId: String,
                        val currentPositionMs: Long = 0L,
                        val durationMs: Long = Long.MAX_VALUE,
                        val completionTimeInMs: Long = Long.MAX_VALUE,
                        val mediaTitle: String? = null,
                        val mediaSubtitle: String? = null) {
    /**
     * Prints as PlayingMedia, not under the class name.
     */
    override fun toString(): String {
        return "PlayingMedia(mediaId=$mediaId, currentPositionMs=$currentPositionMs, durationMs=$durationMs, " +
                "completionTimeInMs=$completionTimeInMs, mediaTitle=$mediaTitle, mediaSubtitle=$mediaSubtitle)"
    }
}
