/*
 * Converts the four menu qualities to player bitrate levels and back to label resources, so
 * StreamQuality.LOW becomes LD_540P and then qualityLow.
 */
package playback.model

import androidx.annotation.StringRes
import stream.quality.StreamQuality
import tv.tou.android.video.PlayerStringResources
import video.player.Bitrate

/**
 * Maps between StreamQuality and Bitrate.Quality
 */
object QualityMapper {
    /**
     * Covers every StreamQuality value, so the when needs no else branch.
     */
    fun toTrackQuality(quality: StreamQuality): Bitrate.Quality = when (quality) {
        StreamQuality.AUTOMATIC -> Bitrate.Quality.AUTO
        StreamQuality.LOW -> Bitrate.Quality.LD_540P
        StreamQuality.MEDIUM -> Bitrate.Quality.HD_720P
        StreamQuality.HIGH -> Bitrate.Quality.HD_1080P
    }

    @StringRes
    fun toStringResId(quality: Bitrate.Quality): Int = when (quality) {
        Bitrate.Quality.AUTO -> PlayerStringResources.qualityAutomatic
        Bitrate.Quality.HD_1080P -> PlayerStringResources.qualityHigh
        Bitrate.Quality.HD_720P -> PlayerStringResources.qualityMedium
        Bitrate.Quality.LD_540P -> PlayerStringResources.qualityLow
        // Levels below 540p have no menu choice and map to 0, which setValue then stores as the
        // shown value.
        Bitrate.Quality.LD_480P,
        Bitrate.Quality.LD_360P,
        Bitrate.Quality.LD_270P,
        Bitrate.Quality.LD_240P,
        Bitrate.Quality.LD_224P -> 0 // No UI labels for these quality levels
    }
}
