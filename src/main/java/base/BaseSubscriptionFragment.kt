package base

import analytics4.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.ViewModel
import signin.SignInFragmentController

/**
 * Base of the TV subscription offer screens: the screen's sign-in sheet and its page tracking, which
 * the fragment component fills when the screen attaches.
 */
abstract class BaseSubscriptionFragment<VM : ViewModel> : BaseViewModelFragment() {

    lateinit var signInController: SignInFragmentController

    lateinit var pageTracking: AnalyticsTracker

    private var injected = false

    abstract override val viewModel: VM

    protected val screenHelper = ScreenHelper()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set before inject runs, so a repeat attach never injects twice.
        if (!injected) {
            injected = true
            (generatedComponent() as BaseSubscriptionFragmentInjector).injectBaseSubscriptionFragment(this)
        }
    }

    inner class ScreenHelper {
        /** The subscription offer page (part of the account pages) was shown. */
        fun onScreenShown() = pageTracking.fireLoadedAccount()
    }
}
