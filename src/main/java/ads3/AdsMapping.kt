package ads3

import app.ads2.AdsDeviceInfo
import tv.tou.android.datasources.remote.ott.models.adsv4.BidsDTO
import tv.tou.android.datasources.remote.ott.models.adsv4.DeviceDTO

/**
 * dnt is always false. os takes osName and osv takes osVersion, so the DTO names do not match
 * the source names.
 */
internal fun AdsDeviceInfo.asBidsDTO() = BidsDTO(
    ua = this.userAgent,
    dnt = false,
    w = this.screenWidth,
    h = this.screenHeight,
    os = this.osName,
    osv = this.osVersion,
    model = this.model,
    language = this.language,
    make = this.make
)

/**
 * Width comes from playerWidth, not screenWidth. isMobileBrowser is always false here.
 */
internal fun AdsDeviceInfo.asDeviceDTO() = DeviceDTO(
    playerWidth = this.playerWidth,
    isMobileBrowser = false,
    device = this.device
)
