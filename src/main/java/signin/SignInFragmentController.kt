/*
 * A holder calls initView, directly or through createSheet, to build the sheet on a fragment
 * manager. It then sends button taps to handleLoginClick or handleRegistrationClick and
 * completions to onLoginSuccess or onRegistrationSuccess. It reads the outcome from events.
 */
package signin

import analytics4.AnalyticsTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.signin.sheet.SignInSheet
import app.signin.sheet.SignInSheetType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

/**
 * The sign-in contract that screens and view models hold: it sets up the sign-in sheet on a
 * screen, opens the login and registration steps and reports how a sign-in ended.
 */
interface SignInFragmentController : SignInSheet {

    var pageTracking: AnalyticsTracker

    /**
     * Emits one of the three SignInFragmentEvent values. As a SharedFlow it gives a late collector
     * no earlier value unless its replay is set, so start collecting before the sign-in begins.
     */
    val events: SharedFlow<SignInFragmentEvent>

    fun closeSignIn()

    fun handleLoginClick(isTryPremiumGuest: Boolean = false, isFromSubscription: Boolean = false)

    fun handleRegistrationClick(isFromSubscription: Boolean = false)

    fun onLoginSuccess(coroutineScope: CoroutineScope? = null)

    fun onRegistrationSuccess(coroutineScope: CoroutineScope? = null)

    fun initView(
        supportFragmentManager: FragmentManager,
        type: SignInSheetType = SignInSheetType.SIGN_IN,
        isFromSubscription: Boolean = false,
        layoutInflater: LayoutInflater? = null,
        container: ViewGroup? = null,
        isDismissible: Boolean = true,
        onDismiss: (() -> Unit)? = null,
        loginSuccessCallback: (() -> Unit)? = null,
        registrationSuccessCallback: (() -> Unit)? = null
    ): SignInSheet

    fun updateView()

    /**
     * It is sealed and holds three data objects, so a when over an event can cover every case
     * without an else branch.
     */
    sealed interface SignInFragmentEvent {
        data object SignInSucceededEvent : SignInFragmentEvent
        data object SignInCancelledEvent : SignInFragmentEvent
        data object SignInFailedEvent : SignInFragmentEvent
    }

    companion object {
        /**
         * Passes its arguments to initView by position. It does not pass the two success
         * callbacks, so they take initView's null defaults.
         */
        fun createSheet(
            signInSheetManager: SignInFragmentController,
            fragmentManager: FragmentManager,
            type: SignInSheetType,
            isFromSubscription: Boolean,
            layoutInflater: LayoutInflater?,
            container: ViewGroup?,
            isDismissible: Boolean,
            onDismiss: (() -> Unit)?
        ): SignInSheet = signInSheetManager.initView(
            fragmentManager,
            type,
            isFromSubscription,
            layoutInflater,
            container,
            isDismissible,
            onDismiss
        )
    }
}
