/*
 * Decoded payload carrying lineup items and playback statuses keyed by string.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class IxmeTroDto(
    val title: String? = null,
    val key: String? = null,
    val personalized: Boolean? = null,
    val items: List<LineupItemProfilingDto>? = null,
    val mediaPlaybackStatuses: Map<String, MediaPlaybackStatusProfilingDto>? = null,
)
