/*
 * Pairs a selected URL with playback status objects keyed by string, and gives this plain class
 * value equality by hand.
 */
package app.content.model

import app.content.model.MediaPlaybackStatusProfiling as PlaybackProfiling

class MediaSelection(
        val selectedUrl: String?,
        val mediaPlaybackStatuses: Map<String, PlaybackProfiling> = emptyMap()
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaSelection) return false

        if (selectedUrl != other.selectedUrl) return false
        // Map equality compares entries by key and value, so the result also depends on how the
        // status type defines equals.
        if (mediaPlaybackStatuses != other.mediaPlaybackStatuses) return false
        return true
    }

    override fun hashCode(): Int {
        var result = selectedUrl?.hashCode() ?: 0
        result = 31 * result + mediaPlaybackStatuses.hashCode()
        return result
    }

    override fun toString(): String {
        // Each status prints only as its key and seekTimePercentage.
        return "$selectedUrl - mediaPlaybackStatuses: ${mediaPlaybackStatuses.entries.map { entry -> "${entry.key} -> ${entry.value.seekTimePercentage}" }}"
    }

}
