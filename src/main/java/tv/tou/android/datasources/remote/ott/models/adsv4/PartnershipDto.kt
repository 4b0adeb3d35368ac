/*
 * Holds partnership fields whose defaults apply when omitted: tcProvider becomes "none" and
 * revenueShareClient becomes the brand from DeviceInfo.instance.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import device.DeviceInfo
import kotlinx.serialization.Serializable

@Serializable
data class PartnershipDto(
    val tcProvider: String = "none",
    val revenueShareClient: String? = DeviceInfo.instance.getBrand(),
)
