/*
 * Title and URL of a navigation filter, each null if absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class NavigationFilterDto(
    val url: String? = null,
    val title: String? = null,
)
