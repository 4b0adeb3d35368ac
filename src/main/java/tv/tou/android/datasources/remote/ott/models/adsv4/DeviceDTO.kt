/*
 * Holds a serializable device record; playerWidth may be null, but no field has a default value.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class DeviceDTO(
    val playerWidth: Int?,
    val isMobileBrowser: Boolean,
    val device: String
)
