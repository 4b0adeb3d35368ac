/*
 * Serializable playback-status record; decoding requires the first five fields, while
 * completionTimeInSeconds and timestamp become null when absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaPlaybackStatusProfilingDto(
    val completed: Boolean,
    val seekTimeInSeconds: Int,
    val seekTimePercentage: Int,
    val minimalPercentage: Int,
    val completionTime: Long,
    val completionTimeInSeconds: Long? = null,
    val timestamp: String? = null
)
