/*
 * Routes sign-in and registration actions either to URI navigation or to dialogs on an
 * AuthFlowController, depending on DeviceInfo checks. initView stores the sheet options and, when
 * it is given both an inflater and a container, builds that controller with callbacks that point
 * back into this class. The success handlers run in a coroutine, emit events on a shared flow,
 * refresh the account session and announce a success string for accessibility. Dialog paths do
 * nothing until initView has built the controller.
 */
package app.signin

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.account.AccountProvider
import app.auth.AuthFlowController
import app.environment2.MailingListServiceImpl
import navigation.UriNavigationUseCase
import app.resources2.ResourceProvider
import strings.AppStrings
import accessibility.AccessibilityAnnouncer
import analytics4.AnalyticsTracker
import device.DeviceInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import signin.SignInFragmentController
import app.signin.sheet.SignInSheet
import app.signin.sheet.SignInSheetType
import tv.tou.android.domain.mailinglist.models.MailingListsSettings

class SignInFragmentManagerImpl(
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val authProvider: AccountProvider,
    private val a11yService: AccessibilityAnnouncer,
    private val resourceService: ResourceProvider,
    pageTracking: AnalyticsTracker,
    private val mailingListService: MailingListServiceImpl,
    private val applicationScope: CoroutineScope,
    private val applicationContext: Context
) : SignInFragmentController {

    /**
     * Stays null until initView receives both an inflater and a container; every use is null-safe,
     * so dialog calls made before then do nothing.
     */
    private var signInView: AuthFlowController? = null
    private var dialogFragment: DialogFragment? = null

    private var supportFragmentManager: FragmentManager? = null

    private var isFromSubscription = false

    private var onDismissCallback: (() -> Unit)? = null

    private var loginType = SignInSheetType.SIGN_IN

    private var isDismissible: Boolean = true

    override var pageTracking: AnalyticsTracker = pageTracking

    /**
     * With default settings there is no replay and no buffer: emit suspends until every current
     * collector has taken the event, and an event sent while nobody collects is lost.
     */
    private val eventFlow = MutableSharedFlow<SignInFragmentController.SignInFragmentEvent>()
    override val events: SharedFlow<SignInFragmentController.SignInFragmentEvent> = eventFlow.asSharedFlow()

    override fun closeSignIn() {
        signInView?.showRegistrationDialog()
    }

    override fun handleLoginClick(isTryPremiumGuest: Boolean, isFromSubscription: Boolean) {
        // Gem and Android builds navigate by URI. Social sign-in is skipped unless the user is a
        // premium-trial guest. All other builds open the login dialog.
        if (DeviceInfo.isGemApp() || DeviceInfo.isAndroid()) {
            uriNavigationUseCase.showSignIn(isFromSubscription = isFromSubscription, shouldSkipSocialSignIn = !isTryPremiumGuest)
        } else {
            signInView?.showLoginDialog()
        }
    }

    override fun handleRegistrationClick(isFromSubscription: Boolean) {
        // Fire TV does nothing. Android opens sign-in with social options on Gem and sign-up
        // otherwise. Any other platform opens the registration dialog.
        if (!DeviceInfo.isFireTv(applicationContext)) {
            if (DeviceInfo.isAndroid()) {
                if (DeviceInfo.isGemApp()) {
                    uriNavigationUseCase.showSignIn(isFromSubscription = isFromSubscription, shouldSkipSocialSignIn = false)
                } else {
                    uriNavigationUseCase.showSignUp(isFromSubscription, true)
                }
            } else {
                signInView?.showRegistrationDialog()
            }
        }
    }

    override fun dismiss() {
        dialogFragment?.dismiss()
    }

    override fun onLoginSuccess(coroutineScope: CoroutineScope?) {
        // A null scope falls back to the application scope, so the work is not tied to the
        // caller's lifecycle.
        val scope = coroutineScope ?: applicationScope
        scope.launch {
            // The event is emitted before the session refresh, so a slow collector delays the
            // refresh.
            emitSignInEvent(SignInFragmentController.SignInFragmentEvent.SignInSucceededEvent)
            val accountManager = authProvider.awaitAccountManager()
            accountManager.refreshSession()
            val message = resourceService.getString(AppStrings.signInSuccess)
            a11yService.announce(message)
        }
    }

    override fun onRegistrationSuccess(coroutineScope: CoroutineScope?) {
        val scope = coroutineScope ?: applicationScope
        scope.launch {
            // Auto-subscription runs first; if it throws, the coroutine stops and no event,
            // refresh or announcement follows.
            refreshMailingLists()
            emitSignInEvent(SignInFragmentController.SignInFragmentEvent.SignInSucceededEvent)
            val accountManager = authProvider.awaitAccountManager()
            accountManager.refreshSession()
            // Only the registration path reports loaded details to analytics.
            pageTracking.fireLoadedDetails()
            val message = resourceService.getString(AppStrings.signInSuccess)
            a11yService.announce(message)
        }
    }


    private fun onRegistrationSuccessNavigatingToNewsLetter(coroutineScope: CoroutineScope? = null) {
        val scope = coroutineScope ?: applicationScope
        scope.launch {
            val mailingListConfigurations = mailingListService.getMailingListConfigurations()
            // For example, [AUTO_SUBSCRIBE, any other behaviour] emits SignInFailedEvent. An empty
            // list, or one with only auto-subscribe entries, makes any() false and completes the
            // registration.
            if (mailingListConfigurations.any { listConfiguration -> listConfiguration.behaviour != MailingListsSettings.Behavior.AUTO_SUBSCRIBE }) {
                // The failure event is always emitted on the application scope, even when the
                // caller supplied a scope.
                applicationScope.launch { emitSignInEvent(SignInFragmentController.SignInFragmentEvent.SignInFailedEvent) }
            } else {
                // Starts a second coroutine in the same scope rather than continuing this one.
                onRegistrationSuccess(scope)
            }
        }
    }

    override fun initView(
        supportFragmentManager: FragmentManager,
        type: SignInSheetType,
        isFromSubscription: Boolean,
        layoutInflater: LayoutInflater?,
        container: ViewGroup?,
        isDismissible: Boolean,
        onDismiss: (() -> Unit)?,
        loginSuccessCallback: (() -> Unit)?,
        registrationSuccessCallback: (() -> Unit)?
    ): SignInSheet {
        loginType = type
        this.isFromSubscription = isFromSubscription
        this.supportFragmentManager = supportFragmentManager
        this.isDismissible = isDismissible
        this.onDismissCallback = onDismiss

        // Both views must be present, or the earlier controller is kept. Null login or
        // registration callbacks fall back to this class's handlers. The mailing-list check and
        // the newsletter path always use this class.
        layoutInflater?.let { inflater ->
            container?.let { containerView ->
                signInView = AuthFlowController(
                    inflater,
                    containerView,
                    supportFragmentManager,
                    loginSuccessCallback ?: { onLoginSuccess() },
                    { hasMailingListToRegister() },
                    registrationSuccessCallback ?: { onRegistrationSuccess() },
                    { onRegistrationSuccessNavigatingToNewsLetter() },
                    isFromSubscription
                )
            }
        }

        return this
    }

    override fun updateView() {
        signInView?.showLoginDialog()
    }

    override fun show() {
        // isTryPremiumGuest takes its declared default, which decides whether social sign-in is
        // skipped.
        handleLoginClick(isFromSubscription = isFromSubscription)
    }

    // Blocks the calling thread until the mailing list configurations are loaded.
    private fun hasMailingListToRegister(): Boolean {
        // True when any list is not auto-subscribe; an empty list gives false. This is the same
        // test the newsletter path uses to choose failure.
        return runBlocking {
            mailingListService.getMailingListConfigurations().any { listConfiguration -> listConfiguration.behaviour != MailingListsSettings.Behavior.AUTO_SUBSCRIBE }
        }
    }

    private suspend fun emitSignInEvent(event: SignInFragmentController.SignInFragmentEvent) {
        eventFlow.emit(event)
    }

    private suspend fun refreshMailingLists() {
        mailingListService.autoSubscribeMailingList()
    }
}
