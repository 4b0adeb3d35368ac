/*
 * Drives the in-app subscription purchase flow for subscription screens. It reacts to results from
 * the login, account connection, payment and account-name screens, starts a purchase or restore
 * through InAppBillingService, sends the store purchase to the backend, and turns each billing
 * failure into navigation or an error event. Screens observe the purchaseInProgress and
 * buttonsEnabled state flows and collect the subscriptionEvents, backPressed and accountResult
 * shared flows. Purchase paths call startProcessing before launching their coroutine and
 * stopProcessing when it completes. Error events carry help, retry, restore or back callbacks for
 * the UI to invoke.
 */
package tv.tou.android.calnotor.viewmodels

import app.callbacks.ResultCallback
import androidx.lifecycle.viewModelScope
import adobe.result.ApiResult
import billing.BillingFailure
import billing.PurchaseAction
import billing.StorePurchase
import config.BuildConfigService
import app.model2.Choice
import appconfiguration.ApiConfigurationProvider
import device.DeviceInfo
import app.common2.displayErrorCode
import app.calnotor.services.InAppBillingService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import messages.DisplayMessageService
import ott.android.component.shared.viewmodels.OttBaseViewModel
import iap.restore.RestoreOutcome
import app.resources2.ResourceProvider
import app.models.OrderResult
import app.models.Signal
import app.models.Toggle
import app.resources3.StringIds
import tv.tou.android.interactors.environment.models.SettingsConfiguration

/**
 * Base view model for the screens that process in-app subscription purchases.
 */
abstract class BaseSubscriptionBillingViewModel(
    private val buildConfigService: BuildConfigService,
    private val displayMessageService: DisplayMessageService,
    private val inAppBillingService: InAppBillingService,
    private val analyticsSubscriptionEventSender: ResultCallback,
    private val resourcesService: ResourceProvider,
    private val settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
) : OttBaseViewModel() {
    /**
     * Subclasses supply these values. checkoutRoute is used both for an OtherError failure and for
     * an authenticated user who has an email. planSelectionRoute is used for IdleError,
     * subscribeErrorMessage for NoError, and loginRedirectUrl only in handleAccountRequired.
     */
    protected abstract val subscribeErrorMessage: String
    protected abstract val loginRedirectUrl: String
    protected abstract val planSelectionRoute: String
    protected abstract val checkoutRoute: String

    /**
     * Starts false. Only startProcessing and stopProcessing change it, always together with
     * buttonsEnabled.
     */
    private val mutablePurchaseInProgress: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val purchaseInProgress: StateFlow<Boolean> = mutablePurchaseInProgress.asStateFlow()

    private val mutableButtonsEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val buttonsEnabled: StateFlow<Boolean> = mutableButtonsEnabled.asStateFlow()

    /**
     * Created without replay or buffer, so an event emitted while no screen is collecting is
     * dropped, not kept for a later collector.
     */
    private val mutableSubscriptionEvents: MutableSharedFlow<SubscriptionOfferError> =
        MutableSharedFlow()
    val subscriptionEvents: SharedFlow<SubscriptionOfferError> = mutableSubscriptionEvents.asSharedFlow()

    private val mutableBackPressed: MutableSharedFlow<Boolean> = MutableSharedFlow()
    val backPressed: SharedFlow<Boolean> = mutableBackPressed.asSharedFlow()

    /**
     * Gets Success once the backend accepts a purchase or restore, and Error after a purchase-flow
     * failure has been handled.
     */
    private val mutableAccountResult: MutableSharedFlow<RestoreOutcome> = MutableSharedFlow()
    val accountResult: SharedFlow<RestoreOutcome> = mutableAccountResult.asSharedFlow()

    /**
     * On and Auto both resume the purchase, but Auto skips account confirmation. Off only runs the
     * onAccountConnected hook, and Manual sends the user to login.
     */
    fun onSubscriptionConnectedAccountResult(result: Toggle) {
        when (result) {
            Toggle.On -> continueWithSubscriptionFromResult(skipAccountVerification = false)
            Toggle.Off -> viewModelScope.launch { onAccountConnected() }
            Toggle.Auto -> continueWithSubscriptionFromResult(skipAccountVerification = true)
            Toggle.Manual -> handleAccountRequired()
        }
    }

    /**
     * Stop resumes the purchase without account confirmation, Pause requires login first, and
     * Start is ignored.
     */
    fun onLoginResult(result: Signal) {
        when (result) {
            Signal.Pause -> handleAccountRequired()
            Signal.Stop -> continueWithSubscriptionFromResult(skipAccountVerification = true)
            Signal.Start -> Unit
        }
    }

    /**
     * Both Yes and No resume the purchase with account confirmation; any other Choice leaves the
     * flow idle.
     */
    fun onPaymentResult(result: Choice) {
        if (result == Choice.Yes || result == Choice.No) {
            continueWithSubscriptionFromResult(skipAccountVerification = false)
        }
    }

    /**
     * A failed completion returns before startProcessing, so the button and progress state stay as
     * they were.
     */
    fun onAccountNameCompletionResult(isSuccess: Boolean) {
        if (!isSuccess) {
            return
        }
        startProcessing()

        viewModelScope.launch {
            subscribeUser(isAccountConfirmationRequired = true)
        }.invokeOnCompletion {
            stopProcessing()
        }
    }

    /**
     * The event is nullable; a null or unlisted failure reaches the else branch and does nothing.
     * Some branches emit directly, suspending the caller, while others launch a separate emit.
     */
    private suspend fun handlePurchaseFlowFailure(event: BillingFailure?) {
        when (event) {
            is BillingFailure.OtherError -> uriNavigationUseCase.navigateToRoute(checkoutRoute)
            is BillingFailure.IdleError -> uriNavigationUseCase.navigateToScreen(planSelectionRoute)
            is BillingFailure.NoError -> uriNavigationUseCase.navigate(subscribeErrorMessage)
            is BillingFailure.ProductError,
            is BillingFailure.ServiceError,
            is BillingFailure.QueryError,
            -> {
                // A build whose flavor differs from the default flavor gets a wrong-application
                // message formatted with both flavors. A matching flavor gets a store error with
                // help, retry and back actions.
                if (buildConfigService.getFlavor() != buildConfigService.getDefaultFlavor()) {
                    val message = resourcesService.getFormattedString(
                        StringIds.wrongApplicationError,
                        buildConfigService.getFlavor(),
                        buildConfigService.getDefaultFlavor()
                    )
                    viewModelScope.launch {
                        mutableSubscriptionEvents.emit(
                            SubscriptionOfferError.WrongApplicationError(
                                message,
                                ::onBackClicked
                            )
                        )
                    }
                } else {
                    viewModelScope.launch {
                        mutableSubscriptionEvents.emit(
                            SubscriptionOfferError.GooglePlayError(
                                event.displayErrorCode().toString(),
                                ::onHelpClicked,
                                ::onRetrySubscribeUserButtonClicked,
                                ::onBackClicked
                            )
                        )
                    }
                }
            }
            is BillingFailure.PurchaseError -> {
                // An item already owned offers restore. The seven listed purchase errors show the
                // store error code. Any other PurchaseError subtype emits nothing.
                if (event is BillingFailure.PurchaseError.PurchaseItemAlreadyOwned) {
                    mutableSubscriptionEvents.emit(
                        SubscriptionOfferError.AlreadyPurchasedError(
                            ::onRestoreButtonClicked,
                            ::onBackClicked
                        )
                    )
                } else if (
                    event is BillingFailure.PurchaseError.PurchaseDeveloperError ||
                    event is BillingFailure.PurchaseError.PurchaseGenericError ||
                    event is BillingFailure.PurchaseError.PurchaseFeatureNotSupported ||
                    event is BillingFailure.PurchaseError.PurchaseItemUnavailable ||
                    event is BillingFailure.PurchaseError.PurchaseServiceDisconnected ||
                    event is BillingFailure.PurchaseError.PurchaseServiceTimeout ||
                    event is BillingFailure.PurchaseError.PurchaseUnknownError
                ) {
                    viewModelScope.launch {
                        mutableSubscriptionEvents.emit(
                            SubscriptionOfferError.GooglePlayError(
                                event.displayErrorCode().toString(),
                                ::onHelpClicked,
                                ::onRetrySubscribeUserButtonClicked,
                                ::onBackClicked
                            )
                        )
                    }
                }
            }

            is BillingFailure.UnknownError -> handleAccountRequired()
            is BillingFailure.UserInfoCouldNotBeFetched -> displayMessageService.showMessageRes(StringIds.genericError, duration = -1)
            is BillingFailure.EmptyError -> uriNavigationUseCase.navigateBack()
            // Cases when we reached other errors
            else -> {}
        }
    }

    /**
     * Passed as the back action in every error event; the screen reacts by collecting backPressed.
     */
    private fun onBackClicked() {
        viewModelScope.launch {
            mutableBackPressed.emit(true)
        }
    }

    /**
     * Hook for subclasses, run only when the connected-account result is Toggle.Off.
     */
    protected open suspend fun onAccountConnected() {}

    /**
     * Reads the settings configuration on each click, so the help URL comes from the provider at
     * that moment.
     */
    private fun onHelpClicked() {
        viewModelScope.launch {
            val settingsConfiguration = settingsConfigurationProvider.get()
            navigateToDeepLink(url = settingsConfiguration.helpUrl)
        }
    }

    /**
     * The retry skips account confirmation and is wrapped in the same processing state as the
     * first attempt.
     */
    private fun onRetrySubscribeUserButtonClicked() {
        startProcessing()
        viewModelScope.launch {
            subscribeUser(isAccountConfirmationRequired = false)
        }.invokeOnCompletion {
            stopProcessing()
        }
    }

    /**
     * The three assignments are plain sets, so calling this again while already processing leaves
     * the same state.
     */
    private fun startProcessing() {
        mutableButtonsEnabled.value = false
        inAppBillingService.setConnected(true)
        mutablePurchaseInProgress.value = true
    }

    private fun stopProcessing() {
        mutableButtonsEnabled.value = true
        inAppBillingService.setConnected(false)
        mutablePurchaseInProgress.value = false
    }

    /**
     * On success, the purchase is sent to the backend as PURCHASE and the result is passed on. On
     * error, the failure is handled in its own viewModelScope coroutine, so the caller's
     * completion handler can run stopProcessing before that handling finishes.
     */
    private suspend fun subscribeUser(isAccountConfirmationRequired: Boolean) {
        inAppBillingService.launchPurchaseFlow(isAccountConfirmationRequired)
            .onSuccess { purchase ->
                startProcessing()
                val sendPurchaseToBackendResult = inAppBillingService.sendPurchaseToBackend(
                    purchase,
                    PurchaseAction.PURCHASE
                )
                processPurchaseResult(sendPurchaseToBackendResult, purchase)
            }
            .onError { error ->
                viewModelScope.launch {
                    handlePurchaseFlowFailure(error)
                }.invokeOnCompletion {
                    viewModelScope.launch {
                        mutableAccountResult.emit(RestoreOutcome.Error)
                    }
                }
            }
    }

    /**
     * The Boolean from deleteAccount picks the navigation: a Success carries the value, and an
     * Error counts as true.
     */
    suspend fun navigateToSuccessfulPurchase() {
        val accountManager = authProvider.awaitAccountManager()
        // A failed status lookup is treated like a positive one.
        val shouldNavigateBack = when (val result = accountManager.deleteAccount()) {
            is ApiResult.Success -> result.value
            is ApiResult.Error -> true
        }
        // True goes back one screen. False opens the URL route with the back stack cleared.
        if (shouldNavigateBack) {
            uriNavigationUseCase.navigateBack()
        } else {
            uriNavigationUseCase.navigateToUrl(clearBackStack = true)
        }
    }

    /**
     * Shared by purchase and restore. A backend failure is reported as a cancelled order carrying
     * the store purchase's orderId, with help and back actions.
     */
    private suspend fun processPurchaseResult(
        result: ApiResult<Unit, BillingFailure>,
        purchase: StorePurchase,
    ) {
        if (result.isSuccess) {
            mutableAccountResult.emit(RestoreOutcome.Success)
        } else {
            mutableSubscriptionEvents.emit(
                SubscriptionOfferError.PurchaseError(
                    event = OrderResult.Cancelled(orderId = purchase.orderId),
                    ::onHelpClicked,
                    ::onBackClicked
                )
            )
        }
    }

    /**
     * super runs first, then the purchase resumes with account confirmation required.
     */
    override fun onShowPremium() {
        super.onShowPremium()
        continueWithSubscriptionFromResult(skipAccountVerification = false)
    }

    /**
     * Same order as onShowPremium: super first, then the purchase resumes with confirmation.
     */
    override fun onHidePremium() {
        super.onHidePremium()
        continueWithSubscriptionFromResult(skipAccountVerification = false)
    }

    /**
     * The flag is inverted for subscribeUser. For example, Toggle.Auto passes true here, which
     * becomes isAccountConfirmationRequired = false.
     */
    private fun continueWithSubscriptionFromResult(skipAccountVerification: Boolean) {
        startProcessing()

        viewModelScope.launch {
            subscribeUser(isAccountConfirmationRequired = !skipAccountVerification)
        }.invokeOnCompletion {
            stopProcessing()
        }
    }

    /**
     * The checks run in order, so a device flagged as both gem app and Android takes the login
     * with redirect URL. A device with neither flag falls back to navigateToLogin.
     */
    protected fun handleAccountRequired() {
        val device = DeviceInfo
        when {
            device.isGemApp -> uriNavigationUseCase.navigateToLogin(
                isBack = true,
                forceLogin = true,
                redirectUrl = loginRedirectUrl
            )

            device.isAndroid -> uriNavigationUseCase.navigateToLoginScreen(
                isBack = true,
                forceLogin = true
            )

            else -> navigateToLogin()
        }
    }

    /**
     * Runs in a new IO-dispatcher scope rather than viewModelScope, so clearing the view model
     * does not cancel it. stopProcessing then runs on that coroutine's thread.
     */
    fun onRestoreButtonClicked() {
        startProcessing()
        CoroutineScope(Dispatchers.IO).launch {
            inAppBillingService.queryPurchase(PurchaseAction.RESTORE)
                .onSuccess { purchase ->
                    val accountManager = authProvider.awaitAccountManager()
                    val user = accountManager.user

                    // With no signed-in user, a generic error is shown. A purchase with a
                    // different non-null rcId is reported as a placed order. A null or matching
                    // rcId is sent to the backend as RESTORE.
                    if (user == null) {
                        displayMessageService.showMessageRes(StringIds.genericError, duration = -1)
                    } else if (purchase.rcId != null && purchase.rcId != user.rcid) {
                        // The purchase is linked to another account.
                        mutableSubscriptionEvents.emit(
                            SubscriptionOfferError.PurchaseError(
                                event = OrderResult.Placed(orderId = purchase.orderId),
                                ::onHelpClicked,
                                ::onBackClicked
                            )
                        )
                    } else {
                        val sendPurchaseToBackendResult = inAppBillingService.sendPurchaseToBackend(
                            purchase,
                            PurchaseAction.RESTORE
                        )
                        processPurchaseResult(sendPurchaseToBackendResult, purchase)
                    }
                }
                .onError {
                    // A failed purchase query shows the same generic error as a missing user, with
                    // duration -1.
                    displayMessageService.showMessageRes(StringIds.genericError, duration = -1)
                }
        }.invokeOnCompletion {
            stopProcessing()
        }
    }

    /**
     * The analytics start callback fires before any check, even when the kill switch later stops
     * the flow.
     */
    fun onSubscribeButtonClicked() {
        startProcessing()
        analyticsSubscriptionEventSender.onStart()
        viewModelScope.launch {
            // The kill-switch error offers this same method as its retry action.
            if (inAppBillingService.isKillSwitchActive()) {
                mutableSubscriptionEvents.emit(
                    SubscriptionOfferError.KillSwitchActiveError(
                        ::onSubscribeButtonClicked,
                        ::onBackClicked
                    )
                )
                // Early returns still finish the launched job, so invokeOnCompletion still calls
                // stopProcessing.
                return@launch
            }

            val accountManager = authProvider.awaitAccountManager()
            if (!accountManager.isAuthenticated) {
                // Not logged in yet, we need to do that before we can check if the user has an email
                navigator?.handleLoginClick(isFromSubscription = true)
                return@launch
            }

            // User information is refreshed in the billing service before the user is fetched for
            // the email check.
            inAppBillingService.refreshUserInformation()
            accountManager.fetchUser().onSuccess {
                // A user without an email cannot continue to checkout and gets the no-email error
                // with help and back actions.
                if (it.email == null) {
                    mutableSubscriptionEvents.emit(
                        SubscriptionOfferError.NoEmailError(::onHelpClicked, ::onBackClicked)
                    )
                } else {
                    uriNavigationUseCase.navigateToRoute(checkoutRoute)
                }
            }.onError {
                displayMessageService.showMessageRes(StringIds.genericError, duration = -1)
            }
        }.invokeOnCompletion {
            stopProcessing()
        }
    }

    /**
     * super runs first, then the billing service connection is released when the view model is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        inAppBillingService.disconnect()
    }
}
