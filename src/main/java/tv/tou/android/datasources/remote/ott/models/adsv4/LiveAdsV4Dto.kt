/*
 * Groups live content, user, device and bid sections, plus an optional partnership section, into
 * one kotlinx-serializable payload.
 */
package tv.tou.android.datasources.remote.ott.models.adsv4

import kotlinx.serialization.Serializable

@Serializable
data class LiveAdsV4Dto(
    val content: LiveContentDto,
    val user: UserDto,
    val device: DeviceDTO,
    val partnership: PartnershipDto?,
    val bids: BidsDTO,
)
