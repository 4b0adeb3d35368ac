/*
 * Holds one decoded menu container: an optional title, a single featured MenuItemDto and two lists
 * of them; any missing key decodes to null.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ContainerMenuItemDto(
    @SerialName("title")
    val title: String? = null,
    @SerialName("featured")
    val featured: MenuItemDto? = null,
    @SerialName("categories")
    val categories: List<MenuItemDto>? = null,
    @SerialName("others")
    val others: List<MenuItemDto>? = null
)
