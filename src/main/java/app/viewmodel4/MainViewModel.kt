/*
 * Coordinates the app's main screen: it hosts the toolbar, edit-mode and message-banner child view
 * models, forwards overlay calls to the injected busy-indicator controller, and turns store,
 * account and analytics events into navigation or flow emissions. onCreate subscribes to blocking
 * messages and onDestroy unsubscribes. onAttach registers auth listeners under the stringify() key
 * and onDetach removes them under the same key. Store purchases are checked on demand: a valid one
 * is emitted on purchaseRestoreFlow, and restoring it goes to the backend while isPurchasingState
 * reports progress. shouldDisplayMandatoryUpdate queries the update service off the main thread
 * unless the update screen is already marked as shown.
 */
package app.viewmodel4

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import analytics.UrbanAirshipChannelCreatedAction
import analytics.ShortcutOpenedAction
import analytics.DeeplinkReceivedAction
import adobe.result.ApiResult
import adobe.result.successOrNull
import app.purchase.PurchaseValidator
import app.calnotor.services.InAppBillingService
import app.messaging.MessageBus
import app.analytics.ActionListener
import app.airship.AirshipChannelListener
import app.analytics7.ContentTrackingSource
import app.analytics7.Trackable
import app.account.AccountTracker
import app.account.StateSource
import analytics6.AnalyticsLoginListener
import app.authentication.AuthenticatedUserProvider
import app.authentication.RefreshUser
import dispatchers.CoroutineDispatchers
import app.disposal.Disposable
import app.ids.stringify
import logstash.LogstashBatcher
import appupdate.MandatoryUpdateService
import navigation.UriNavigationUseCase
import app.overlay.OverlayController
import app.playback4.PromptPolicy
import appconfiguration.ApiConfigurationProvider
import billing.PurchaseAction
import billing.StorePurchase
import com.syvetro.fx.analytics.models.ContentMeta
import com.syvetro.fx.api.login.models.AuthenticationState
import com.syvetro.fx.logstash.debug.models.DebugEvent
import ott.android.component.shared.toolbar.viewmodels.ToolbarViewModel
import ott.android.component.shared.viewmodels.ComponentViewModel
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import tv.tou.android.shared.toolbar.viewmodels.MessageBannerViewModel
import tv.tou.android.shared.toolbar.viewmodels.ToolbarEditModeViewModel
import video.player.A11yBlockingMessage
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(
    appContext: Context,
    private val authenticationRegistration: AccountTracker,
    private val getUser: AuthenticatedUserProvider,
    private val userAccountServiceProvider: StateSource,
    private val messageService: MessageBus,
    private val urbanAirshipService: AirshipChannelListener,
    private val analyticsService: ContentTrackingSource,
    private val userLoginTrackerService: Trackable,
    private val accountAnalyticsListener: AnalyticsLoginListener,
    private val mandatoryUpdateService: MandatoryUpdateService,
    private val inAppBillingService: InAppBillingService,
    private val availableDispatchers: CoroutineDispatchers,
    toolbarEditModeViewModel: ToolbarEditModeViewModel,
    toolbarViewModel: ToolbarViewModel,
    messageBannerViewModel: MessageBannerViewModel,
    private val busyIndicatorService: OverlayController,
    private val analyticsActionEventSender: ActionListener,
    private val refreshUser: RefreshUser,
    private val settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
    private val uriNavigationUseCase: UriNavigationUseCase,
    private val shouldShowRenviTec: PromptPolicy,
    private val logstashDebugEventService: LogstashBatcher
) : ComponentViewModel(appContext), OverlayController {

    /**
     * Set only through setMandatoryUpdateDisplayed; while true, shouldDisplayMandatoryUpdate
     * returns false without showing the busy overlay or querying the service.
     */
    private var mandatoryUpdateDisplayed = false

    /**
     * Holds the isBlocking flag of the most recent A11yBlockingMessage delivered by the message
     * bus.
     */
    val bannerText = ObservableBoolean()
    val toolbarViewModels = ObservableField<ToolbarViewModel>()
    val messageBannerViewModels = ObservableField<MessageBannerViewModel>()

    private val sessionState = ObservableInt()

    /**
     * True from a restore click until the launched job ends; invokeOnCompletion clears it whether
     * the job succeeds, fails or is cancelled.
     */
    private val isPurchasing = MutableStateFlow(false)
    val isPurchasingState: StateFlow<Boolean> = isPurchasing.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector takes the item, and
     * receiveAsFlow gives each item to only one collector.
     */
    private val purchaseRestoreEvents = Channel<StorePurchase>()
    val purchaseRestoreFlow: Flow<StorePurchase> = purchaseRestoreEvents.receiveAsFlow()

    private val purchaseFlowEvents = Channel<app.models.PurchaseResult>()
    val purchaseFlow: Flow<app.models.PurchaseResult> = purchaseFlowEvents.receiveAsFlow()

    private val toolbarEditMode: ToolbarEditModeViewModel

    /**
     * Each child is passed through addChildViewModel and the returned instance is what gets
     * stored, so the fields hold the registered children.
     */
    init {
        toolbarViewModels.set(addChildViewModel(toolbarViewModel))
        toolbarEditMode = addChildViewModel(toolbarEditModeViewModel)
        messageBannerViewModels.set(addChildViewModel(messageBannerViewModel))
    }

    /**
     * The OverlayController methods delegate unchanged to busyIndicatorService;
     * shouldDisplayMandatoryUpdate reaches it through this.setBusy.
     */
    override fun show(uniqueId: String, containerId: Int): Disposable =
        busyIndicatorService.show(uniqueId, containerId)

    override fun dismiss(uniqueId: String, containerId: Int) =
        busyIndicatorService.dismiss(uniqueId, containerId)

    override fun setBusy(touTvViewModelBase: ComponentViewModel, isBusy: Boolean) =
        busyIndicatorService.setBusy(touTvViewModelBase, isBusy)

    private fun navigateToSignIn() {
        uriNavigationUseCase.showSignIn()
    }

    private fun showMessage(message: A11yBlockingMessage) {
        bannerText.set(message.isBlocking)
    }

    /**
     * Reports whether the Airship channel is already tracked; handleFirstLaunch sets that flag, so
     * onAttach dispatches the channel-created action only while the flag is unset.
     */
    private fun isUserLoggedIn() : Boolean = urbanAirshipService.isChannelTracked()

    private fun handleFirstLaunch() {
        analyticsActionEventSender.dispatch(UrbanAirshipChannelCreatedAction)
        urbanAirshipService.setChannelIdTracked(true)
    }

    /**
     * This is the opposite check to navigateIfRenviTec: the Airship reset happens only when the
     * policy says no prompt is due.
     */
    fun handleRenviTecHidden() {
        if (!shouldShowRenviTec.shouldPrompt()) {
            urbanAirshipService.onAirshipReset()
        }
    }

    fun navigateIfRenviTec() {
        if (shouldShowRenviTec.shouldPrompt()) {
            uriNavigationUseCase.showRenviTec()
        }
    }

    // Looks up the current purchase and emits it when it is valid for the signed-in user
    suspend fun checkSubscriptionPurchase() {
        var validPurchase: StorePurchase? = null
        // Without a user nothing is queried. The isCheckingPurchase flag stops a second check from
        // starting while one is in progress.
        val user = getUser.getUser() ?: return
        if (inAppBillingService.isCheckingPurchase()) {
            return
        }
        inAppBillingService.setCheckingPurchase(true)
        val purchase = inAppBillingService.queryPurchase(PurchaseAction.PURCHASE_CHECK).successOrNull()
        if (purchase != null) {
            // A purchase with no rcId is logged with its token and order id but still goes on to
            // validation.
            if (purchase.rcId == null) {
                logstashDebugEventService.send(
                    DebugEvent(
                        "RestorePurchaseFailed",
                        mapOf("purchaseToken" to purchase.token, "orderId" to purchase.orderId)
                    )
                )
            }
            if (PurchaseValidator.isPurchaseActiveForUser(purchase, user)) {
                validPurchase = purchase
            }
        }
        // The flag is cleared and completion reported before send, because send can suspend until
        // a collector appears.
        inAppBillingService.setCheckingPurchase(false)
        inAppBillingService.onPurchaseCheckCompleted()
        validPurchase?.let {
            purchaseRestoreEvents.send(it)
        }
    }

    /**
     * Stored as a property so that subscribe and unsubscribe receive the same function object.
     */
    private val messageListener: (A11yBlockingMessage) -> Unit = { message -> showMessage(message) }

    fun navigateToUrl(url: String) {
        uriNavigationUseCase.navigate(url)
    }

    fun onHelpCentreClicked() {
        launch {
            // If the configuration has no helpUrl, the click does nothing.
            settingsConfigurationProvider.get().helpUrl?.let {
                uriNavigationUseCase.navigate(it)
            }
        }
    }

    fun onRestorePurchaseClicked(purchase: StorePurchase) {
        isPurchasing.value = true

        launch {

            // When the kill switch is active, the backend is skipped and collectors receive
            // Pending.
            if (inAppBillingService.isKillSwitchActive()) {
                purchaseFlowEvents.send(app.models.PurchaseResult.Pending(purchase))
                return@launch
            }

            // On success the screen navigates on and nothing is emitted; on an error, Completed is
            // emitted so collectors can react to the failed restore.
            when (val backendSubscribeResult =
                inAppBillingService.sendPurchaseToBackend(
                    purchase,
                    PurchaseAction.RESTORE
                )) {
                is ApiResult.Success -> uriNavigationUseCase.navigateAfterRestore()
                is ApiResult.Error -> purchaseFlowEvents.send(
                    app.models.PurchaseResult.Completed(purchase)
                )
            }
        }.invokeOnCompletion {
            isPurchasing.value = false
        }
    }

    // ----------------
    // Lifecycle
    // ----------------
    override fun onAttach() {
        super.onAttach()

        // On the first attach the channel is untracked, so the created action is sent and the flag
        // is set.
        if (!isUserLoggedIn()) handleFirstLaunch()
        // The stringify() key passed here and to observeAuthState is the one onDetach removes.
        authenticationRegistration.registerListener(stringify(), accountAnalyticsListener)
        val user = userAccountServiceProvider.get()
        authenticationRegistration.observeAuthState(stringify()) {
            // Only a sign-out made by the system forces the sign-in screen; other states are
            // ignored.
            if (it === AuthenticationState.LOGGED_OUT_BY_SYSTEM) {
                navigateToSignIn()
            }
        }
        // The login tracker is stopped while attached, and onDetach starts it again.
        userLoginTrackerService.stop()

        launch {
            if (user.isLoggedIn()) {
                val expiry = user.getTokenExpiry()
                if (expiry != null) {
                    // For example, an expiry 90 minutes ahead gives remainder 5,400,000, which is
                    // in range, so a token is requested. An expired token, or one at least two
                    // hours out, is left alone.
                    val remainder = expiry.time - System.currentTimeMillis()
                    // Renew when the token expires within the next two hours
                    if (remainder in 1L until 7_200_000L) {
                        user.getAnonymousToken()
                    }
                }
            }
        }
    }

    override fun onCreate(args: Bundle) {
        super.onCreate(args)
        messageService.subscribe(A11yBlockingMessage::class, messageListener)
    }

    override fun onDestroy() {
        messageService.unsubscribe(A11yBlockingMessage::class, messageListener)
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        userLoginTrackerService.start()
        authenticationRegistration.removeKey(stringify())
        authenticationRegistration.unobserveAuthState(stringify())
    }

    /** Called once when the main screen is created: the sign-in wall on a first launch. */
    fun onStart() = navigateIfRenviTec()

    /** Called once when the main screen is created: a store purchase to restore. */
    fun onResumeCheck() {
        // Each call launches its own check; overlapping checks return early on the
        // isCheckingPurchase flag.
        launch { checkSubscriptionPurchase() }
    }

    /** The app came back to the foreground: the store is checked again for a purchase to restore. */
    fun onSessionResumed() {
        // Shares the same guard as onResumeCheck, so a resume during a running check adds no
        // second query.
        launch { checkSubscriptionPurchase() }
    }

    fun refreshUserForegrounded() {
        launch {
            // refreshUser is called through its invoke operator inside a launched coroutine, so
            // the caller does not wait.
            refreshUser()
        }
    }

    /**
     * Sends the shortcut source as an analytics action.
     */
    fun sendSourceEvent(source: String) {
        analyticsActionEventSender.dispatch(ShortcutOpenedAction(source))
    }
    /**
     * Sends the received deep-link URL as an analytics action.
     */
    fun sendUrlEvent(url: String) {
        analyticsActionEventSender.dispatch(DeeplinkReceivedAction(url))
    }

    fun setMandatoryUpdateDisplayed(displayed: Boolean) {
        mandatoryUpdateDisplayed = displayed
    }

    suspend fun shouldDisplayMandatoryUpdate(): Boolean {
        // Do not refresh the mandatory update service if it is already displayed
        if (mandatoryUpdateDisplayed) {
            return false
        }

        // The overlay is shown around the IO-dispatcher query and cleared afterwards. For example,
        // with the flag false and the service returning true, the overlay appears, the result true
        // is returned, and the overlay is hidden.
        this.setBusy(this, true)
        val display = withContext(availableDispatchers.io()) {
            mandatoryUpdateService.shouldDisplayMandatoryUpdate()
        }
        this.setBusy(this, false)
        return display
    }

    /**
     * A null destination is reported to analytics as "unknown".
     */
    fun logDestinationChange(destinationName: String?) {
        Log.v(TAG, "destination -> $destinationName")
        analyticsService.onPageChanged(
            ContentMeta(destinationName ?: "unknown")
        )
    }

    companion object {
        private const val TAG = "MainViewModel"
    }
}
