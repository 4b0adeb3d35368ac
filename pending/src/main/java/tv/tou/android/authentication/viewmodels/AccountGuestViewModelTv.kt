package tv.tou.android.authentication.viewmodels

import navigation.UriNavigationUseCase
import device.DeviceInfo
import ott.android.component.shared.viewmodels.OttBaseViewModel

/**
 * Routing depends on DeviceInfo.isGemApp: when set, both actions go to account auth, with true for
 * sign-in and false for sign-up.
 */
class AccountGuestViewModelTv(private val uriNavService: UriNavigationUseCase) : OttBaseViewModel() {


    fun navigateToSignIn() {
       if (DeviceInfo.isGemApp) {
           uriNavService.navigateToAccountAuth(true)
       } else {
           uriNavService.navigateToSignUp()
       }
    }

    fun navigateToSignUp() {
            if (DeviceInfo.isGemApp) {
               uriNavService.navigateToAccountAuth(false)
            } else {
                uriNavService.navigateToSignIn()
            }
    }
}
