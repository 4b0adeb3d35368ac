/*
 * Serializable feed entry: decoding needs `value`, and a missing `label` becomes null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class LiveFeedDto(
    val label: String? = null,
    val value: Int
)
