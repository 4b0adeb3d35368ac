/*
 * Routes a guest to sign-in or sign-up. When DeviceInfo.isGemApp is true, both go through the
 * social sign-in screen, with isLogin picking the mode.
 */
package tv.tou.android.authentication.viewmodels

import navigation.UriNavigationUseCase
import device.DeviceInfo
import ott.android.component.shared.viewmodels.OttBaseViewModel

class AccountGuestViewModelTv(private val uriNavService: UriNavigationUseCase) : OttBaseViewModel() {


    fun navigateToSignIn() {
       if (DeviceInfo.isGemApp) {
           // No request key is passed, and the flow is marked as not coming from a subscription.
           uriNavService.showSocialSignIn(isLogin = true, isFromSubscription = false, requestKey = null)
       } else {
           uriNavService.showSignIn()
       }
    }

    fun navigateToSignUp() {
            if (DeviceInfo.isGemApp) {
               uriNavService.showSocialSignIn(isLogin = false, isFromSubscription = false, requestKey = null)
            } else {
                uriNavService.showSignUp()
            }
    }
}
