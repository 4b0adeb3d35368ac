/*
 * Backs a TV subscription screen by exposing title, shortened URL, loading, login and promotion
 * state as read-only StateFlows for the UI to collect. On construction it registers an auth-state
 * listener, fills title and URL from string resources chosen by isGemApp, and launches a coroutine
 * that loads subscription promotions through the billing service. Four request-key strings supply
 * the route and message values the billing base class asks for. The listener registered in init is
 * removed in onCleared under the same stringify() key, so those two calls must stay paired.
 */
package tv.tou.android.subscription.viewmodels

import app.account.AccountTracker
import androidx.lifecycle.viewModelScope
import appconfiguration.ApiConfigurationProvider
import app.auth2.UserTierService
import app.authentication.IsLoggedIn
import app.calnotor.services.InAppBillingService
import config.BuildConfigService
import app.callbacks.ResultCallback
import com.syvetro.fx.api.login.models.AuthenticationState
import app.content.model.Tier
import device.DeviceInfo
import app.ids.stringify
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import messages.DisplayMessageService
import app.profile2.SubscriptionPromotedProduct
import app.resources3.StringIds
import app.resources2.ResourceProvider
import state.ActionStateFlow
import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel
import tv.tou.android.interactors.environment.models.SettingsConfiguration

/**
 * Every DisplayMessageService member is forwarded to the injected instance by delegation, and that
 * same instance is also handed to the base class.
 */
class SubscriptionViewModelTv(
    buildConfigService: BuildConfigService,
    private val authenticationRegistrationService: AccountTracker,
    private val resourcesService: ResourceProvider,
    private val displayMessageService: DisplayMessageService,
    analyticsSubscriptionEventSender: ResultCallback,
    private val inAppBillingService: InAppBillingService,
    private val userTierService: UserTierService,
    settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
    isUserLoggedIn: IsLoggedIn,
):
    BaseSubscriptionBillingViewModel(
        buildConfigService = buildConfigService,
        displayMessageService = displayMessageService,
        inAppBillingService = inAppBillingService,
        analyticsSubscriptionEventSender = analyticsSubscriptionEventSender,
        resourcesService = resourcesService,
        settingsConfigurationProvider = settingsConfigurationProvider,
    ),
    DisplayMessageService by displayMessageService {
    /**
     * These four key strings are used here only to feed the overridden properties further down.
     */
    private val confirmationRequestKey =
        "AccountAccountConfirmationRequest"
    private val authenticationRequestKey =
        "AccountAuthenticationRequest"
    private val completeAccountNameRequestKey =
        "AccountCompleteAccountNameRequest"
    private val connectedAccountRequestKey =
        "AccountConnectedAccountRequest"

    /**
     * promotionRelay runs the load and keeps its own state, while promotionState holds only the
     * value passed through the mapper and stays null until the mapper first runs.
     */
    private val promotionRelay = ActionStateFlow<SubscriptionPromotedProduct>()
    private val promotionState = MutableStateFlow<SubscriptionPromotedProduct?>(null)
    private val promotionFlow = promotionState.asStateFlow()

    /**
     * Logged in state
     */
    private val isLoggedInState = MutableStateFlow(isUserLoggedIn.isLoggedIn())
    private val isLoggedInFlow = isLoggedInState.asStateFlow()

    private val urlState = MutableStateFlow("")
    private val urlFlow = urlState.asStateFlow()

    private val titleState = MutableStateFlow("")
    private val titleFlow = titleState.asStateFlow()

    private val loadingState = MutableStateFlow(true)
    private val loadingFlow = loadingState.asStateFlow()

    /**
     * Read once when the view model is built, so the title and URL resources picked from it never
     * change later, even after setIapEnabled.
     */
    private val isIapEnabled = DeviceInfo.instance.isGemApp()

    private val lazyTitle = lazy {
        if (isIapEnabled) {
            resourcesService.getString(StringIds.subscriptionTitleIap)
        } else {
            resourcesService.getString(StringIds.subscriptionTitle)
        }
    }
    private val lazyUrl = lazy {
        if (isIapEnabled) {
            resourcesService.getString(StringIds.subscriptionUrlIap)
        } else {
            resourcesService.getString(StringIds.subscriptionUrl)
        }
    }
    private val iapEnabledState = MutableStateFlow(isIapEnabled)

    private val title by lazyTitle
    private val url by lazyUrl


    init {
        // Auth state check
        authenticationRegistrationService.observeAuthState(stringify()) { state: AuthenticationState? ->
            isLoggedInState.value = state?.isLoggedIn == true
        }
        // Reading title here forces lazyTitle, so both resource strings are resolved during
        // construction.
        titleState.value = title
        urlState.value = url.replace("https://", "")
        viewModelScope.launch {
            loadingState.emit(true)
            fetchSubscriptionInfo()
            // collectLatest suspends until buttonsEnabled completes; each emitted value sets
            // loading to its inverse, so enabled buttons mean not loading, and the next two steps
            // wait for that collection to end.
            buttonsEnabled.collectLatest { value -> loadingState.emit(!value) }
            isLoggedInState.emit(isUserLoggedIn.isLoggedIn())
            loadingState.emit(false)
        }
    }

    /**
     * The mapper stores the promotion in promotionState and returns it unchanged, so the relay's
     * state and getPromotionFlow carry the same object.
     */
    private suspend fun fetchSubscriptionInfo() {
        promotionRelay.runWithEvents(
            call = { inAppBillingService.loadSubscriptions() },
            mapper = { promotion ->
                promotionState.update { promotion }
                promotion
            },
        )
    }


    /**
     * Each override maps to one of the request-key strings, e.g. checkoutRoute yields the
     * connected-account key.
     */
    override val checkoutRoute: String = connectedAccountRequestKey

    override val subscribeErrorMessage: String = confirmationRequestKey

    override val planSelectionRoute: String = completeAccountNameRequestKey

    override val loginRedirectUrl: String = authenticationRequestKey


    /**
     * Only iapEnabledState changes; title, URL and isIapEnabled keep their construction-time
     * values.
     */
    public fun setIapEnabled(iapEnabled: Boolean) {
        setUiState(iapEnabled = iapEnabled)
    }

    private fun setUiState(iapEnabled: Boolean) {
        iapEnabledState.value = iapEnabled
    }

    fun getTitleFlow() = titleFlow
    fun getUrlFlow() = urlFlow
    fun getLoadingFlow() = loadingFlow
    /**
     * Exposes the relay's own state, unlike getPromotionFlow, which holds just the mapped
     * promotion.
     */
    fun getPromotionsFlow() = promotionRelay.state.asStateFlow()

    /**
     * @return observable flow of the promotion state
     */
    fun getPromotionFlow() = promotionFlow

    /**
     * @return the logged in state
     */
    fun getIsLoggedInFlow() = isLoggedInFlow

    /**
     * @return is user subscribed to a premium [Tier]
     */
    fun isPremium() = userTierService.getTier() == Tier.PREMIUM

        override fun onCleared() {
            super.onCleared()
            // Uses the same stringify() key as observeAuthState in init so that exact registration
            // is removed.
            authenticationRegistrationService.unobserveAuthState(stringify())
        }


}
