/*
 * Serializable menu of optional item lists, each null when its key is absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps formats to types, networks to network and collections to subject.
 */
@Serializable
data class MenuDto(
    @SerialName("formats") val types: List<MenuItemDto>? = null,
    val genre: List<MenuItemDto>? = null,
    val genres: List<MenuItemDto>? = null,
    @SerialName("networks") val network: List<MenuItemDto>? = null,
    @SerialName("collections") val subject: List<MenuItemDto>? = null
)
