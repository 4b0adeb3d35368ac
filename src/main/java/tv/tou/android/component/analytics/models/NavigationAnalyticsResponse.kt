/*
 * Maps a navigation analytics JSON payload with kotlinx.serialization, renaming three lowercase
 * keys and nesting a NavigationContent.
 */
package tv.tou.android.component.analytics.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only title and userTier may be missing from the JSON; every other key is required.
 */
@Serializable
class NavigationAnalyticsResponse(
    @SerialName(value = "contentarea") val contentArea: String,
    @SerialName(value = "contenttype") val contentType: String,
    @SerialName(value = "contenttier") val contentTier: String,
    val subsection1: String,
    val subsection2: String,
    val subsection3: String,
    val subsection4: String,
    val pillar: String,
    val title: String? = null,
    val userTier: String? = null,
    val url: String,
    val content: NavigationContent
)
