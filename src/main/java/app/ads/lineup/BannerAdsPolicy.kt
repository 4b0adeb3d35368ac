/*
 * Decides whether banner ads appear: never on Android or the gem app, otherwise from the current
 * user's showAds flag.
 */
package app.ads.lineup

import app.authentication.AuthenticatedUserProvider
import device.DeviceInfo

class BannerAdsPolicy(private val getUser: AuthenticatedUserProvider) {

    fun shouldShowBannerAds(): Boolean {
        val currentDevice = DeviceInfo.instance

        if (currentDevice.isAndroid()) return false

        if (currentDevice.isGemApp()) return false

        // Without a user, banner ads are shown by default.
        val user = getUser.getUser()
        // A null showAds also shows ads; only an explicit false hides them.
        return user?.showAds != false
    }
}
