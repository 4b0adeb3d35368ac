/*
 * Serializable menu entry that nests child entries of its own type to form a tree; any absent
 * field defaults to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class MenuItemDto(
    val title: String? = null,
    val image: ImageDto? = null,
    val url: String? = null,
    val subMenuItems: List<MenuItemDto>? = null,
    val background: BackgroundDto? = null
)
