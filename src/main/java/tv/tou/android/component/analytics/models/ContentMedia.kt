/*
 * Serializable season and episode pair, both optional strings that default to null.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

@Serializable
data class ContentMedia(
    val season: String? = null,
    val episode: String? = null,
)
