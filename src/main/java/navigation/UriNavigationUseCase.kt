package navigation

import android.os.Bundle

/** Navigation by URL and to the app's fixed screens; app.navigation3.DeepLinkRouter implements it. */
interface UriNavigationUseCase {
    fun navigate(url: String)
    fun openExternalUrl(url: String)
    fun ignoreRequest(url: String)
    fun ignoreUrl(url: String)
    fun showEasterEgg()
    fun showHome()
    fun showSignIn(isFromSubscription: Boolean = false, shouldSkipSocialSignIn: Boolean = false)
    fun showSignUp(isFromSubscription: Boolean = false, shouldSkipSocialSignIn: Boolean = false)
    fun showPurchase(isFromSubscription: Boolean)
    fun showWelcome()
    fun showLiveEvent(url: String)
    fun showBundleScreen(bundle: Bundle)
    fun showOfflineNotice()
    fun showSubscriptionMessage(requestKey: String)
    fun showRequestResult(requestKey: String)
    fun showSocialSignIn(isLogin: Boolean, isFromSubscription: Boolean, requestKey: String?)
    fun navigateWithBottomBar(url: String, showBottomBar: Boolean?)
    fun showAccountCompletion(requestKey: String?, isFromShowPage: Boolean, isPurchaseCompleted: Boolean)
    fun showPurchaseCompleted(requestKey: String?, isPurchaseCompleted: Boolean)
    fun showDetailsBundle(bundle: Bundle)
    fun promptSignIn()
    fun openVideo(bundle: Bundle)
}
