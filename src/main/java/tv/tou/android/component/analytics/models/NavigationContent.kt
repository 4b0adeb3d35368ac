/*
 * Nested content block of a navigation payload; genre and media default to null when absent.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.Serializable

@Serializable
data class NavigationContent(
    val title: String,
    val cms: String,
    val channel: String,
    val genre: String? = null,
    val id: String,
    val media: ContentMedia? = null
)
