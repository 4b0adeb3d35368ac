package ads3

import app.ads2.AdsDeviceInfo
import tv.tou.android.datasources.remote.ott.models.adsv4.BidsDTO
import tv.tou.android.datasources.remote.ott.models.adsv4.DeviceDTO

/**
 * lowQualityBrowser is always false. platform takes osName and os takes osVersion, so the DTO
 * names do not match the source names.
 */
internal fun AdsDeviceInfo.asBidsDTO() = BidsDTO(
    userAgent = this.userAgent,
    lowQualityBrowser = false,
    screenWidth = this.screenWidth,
    screenHeight = this.screenHeight,
    platform = this.osName,
    os = this.osVersion,
    model = this.model,
    language = this.language,
    make = this.make
)

/**
 * Width comes from playerWidth, not screenWidth. lowQualityBrowser is always false here too.
 */
internal fun AdsDeviceInfo.asDeviceDTO() = DeviceDTO(
    width = this.playerWidth,
    lowQualityBrowser = false,
    deviceType = this.device
)
