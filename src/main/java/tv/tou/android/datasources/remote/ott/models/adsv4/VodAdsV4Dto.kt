/*
 * Serializable aggregate nesting content, user, device and bid records; only partnership may be
 * null.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class VodAdsV4Dto(
    val content: VodContentDto,
    val user: UserDto,
    val device: DeviceDTO,
    val partnership: PartnershipDto?,
    val bids: BidsDTO,
)
