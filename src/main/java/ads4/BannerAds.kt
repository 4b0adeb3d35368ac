/*
 * Builds ad unit paths from a banner ad type, with an optional sub-section segment appended, and
 * picks a fixed banner size for each device type.
 */
package ads4

import com.google.android.gms.ads.AdSize
import device.DeviceType
import tv.tou.android.interactors.ads.models.BannerAdsType

fun buildAdUnitId(bannerAdsType: BannerAdsType): String {
    return "/NETWORK_CODE/app.ott.example/${bannerAdsType.type}"
}

fun buildSubSectionAdUnitId(bannerAdsType: BannerAdsType, subSection: String): String {
    return "${buildAdUnitId(bannerAdsType)}/${subSection}"
}

fun adSizeFor(deviceType: DeviceType) = when(deviceType) {
    DeviceType.MOBILE -> AdSize.BANNER
    DeviceType.TABLET -> AdSize.LEADERBOARD
}
