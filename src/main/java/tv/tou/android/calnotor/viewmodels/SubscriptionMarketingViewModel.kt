package tv.tou.android.calnotor.viewmodels

import androidx.lifecycle.viewModelScope
import com.syvetro.fx.api.login.models.AuthenticationState
import app.account.AccountTracker
import appconfiguration.ApiConfigurationProvider
import app.authentication.IsLoggedIn
import app.ids.stringify
import app.calnotor.services.InAppBillingService
import app.resources2.ResourceProvider
import app.resources3.StringIds
import analytics4.AnalyticsTracker
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tv.tou.android.interactors.environment.models.SettingsConfiguration

/**
 * ViewModel responsible for managing subscription marketing data and interactions.
 *
 * This class handles the retrieval and exposure of content required to present subscription marketing information,
 * such as pricing details, trial period details, and descriptions of subscription content.
 *
 * It provides the necessary data and logic for displaying and interacting with subscription marketing features in the UI.
 *
 * @param resourcesService Provides access to localized resources such as string formatting and other related resources.
 * @param authenticationRegistration Handles user authentication state observation and unobservation.
 * @param inAppBillingService Manages in-app billing-related information, such as fetching trial or subscription details.
 * @param settingsConfigurationProvider Retrieves settings configuration, specifically for obtaining terms and conditions URLs.
 *
 * @property pricingContentDescription A Flow emitting the formatted description of the pricing content.
 * @property pricingText A Flow emitting the pricing text based on subscription data.
 * @property loggedIn A StateFlow holding the current logged-in status of the user.
 * @property loadingFlow A StateFlow indicating if the data loading process is in progress.
 * @property actionsFlow A Flow derived from the actions channel for observing UI-triggered events.
 */
class SubscriptionMarketingViewModel(
    private val resourcesService: ResourceProvider,
    private val authenticationRegistration: AccountTracker,
    private val inAppBillingService: InAppBillingService,
    private val settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
    override var pageTracking: AnalyticsTracker,
    isUserLoggedIn: IsLoggedIn,
) : SubscriptionOfferViewModel(
    inAppBillingService,
    resourcesService,
) {

    /**
     * Provides a derived Flow of type String that combines the error flag with trial and price
     * information to determine the content description.
     *
     * The description is constructed by formatting a string resource with the provided arguments,
     * which are trial text and price.
     *
     * This Flow is shared and starts only when there is at least one subscriber, using
     * `SharingStarted.WhileSubscribed` strategy.
     */
    val pricingContentDescription: StateFlow<String> = combine(
        hasErrorMessage,
        trialText,
        price
    ) { hasError, trialText, price ->
        val descriptionRes = if (hasError) StringIds.pricingContentDescriptionWithError else StringIds.pricingContentDescriptionDefault
        // Both arguments are passed to either resource in the same order, trial text first and
        // price second. combine emits only after all three flows have emitted, so the value stays
        // "" until then.
        resourcesService.getFormattedString(descriptionRes, trialText, price)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ""
    )

    /**
     * A flow that emits a formatted pricing text message.
     *
     * This flow combines three individual flows:
     * - [hasErrorMessage]: indicating if there is an error message.
     * - [trialText]: providing the trial text related to the pricing.
     * - [price]: representing the formatted price.
     *
     * Based on the combination of these flows, the flow provides
     * a human-readable message configured with resource strings and formatted values.
     */
    val pricingText: StateFlow<String> = combine(
        hasErrorMessage,
        trialText,
        price
    ) { hasError, trialText, price ->
        val textRes = if (hasError) StringIds.pricingTextWithError else StringIds.pricingTextDefault
        // Same argument order as pricingContentDescription. Only the chosen resource differs with
        // the error flag.
        resourcesService.getFormattedString(textRes, trialText, price)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = ""
    )

    /**
     * Internal mutable state flow that represents the login state of the user.
     *
     * This is used to track whether a user is currently logged in to the application.
     * Initialized with a value of `true` by default, which can be updated internally
     * as the user authentication state changes.
     */
    private val _isUserLoggedIn = MutableStateFlow(true)

    /**
     * Provides a read-only flow that represents the logged-in status of the user.
     *
     * This flow emits `true` if the user is logged in, and `false` if the user is not logged in.
     * The value is derived from an internal mutable flow that is updated based on the user's
     * authentication state.
     *
     * Useful for observing the user's login state across different components of the application.
     */
    val loggedIn: StateFlow<Boolean> = _isUserLoggedIn.asStateFlow()

    /**
     * Holds the terms and conditions URL taken from the settings configuration.
     */
    private val _termsAndConditionsUrl: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * Exposed only as a read-only view; openTermsAndConditions reads its current value instead of
     * collecting it.
     */
    private val termsAndConditionsUrlFlow: StateFlow<String?> = _termsAndConditionsUrl.asStateFlow()

    /**
     * A state flow that represents the loading state of the application or a specific operation.
     * This can be used to indicate whether a loading process is ongoing.
     *
     * Initially, it is set to `false`. When true, it means that a loading operation is in progress.
     */
    private val _isLoading = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * A channel that is used to emit actions as a sequence of events.
     *
     * This channel carries a single piece of data (of type `Unit`)
     * that acts as a signal or trigger. It is designed to provide a mechanism
     * for one-time events that do not require explicit data values.
     */
    private val actions = Channel<Unit>()

    /**
     * A flow representation of the `actions` channel, used to expose the channels as a read-only stream.
     *
     * This allows consumers to listen for events triggered on the underlying channel without
     * being able to send items to it. The flow emits `Unit` items when the channel is active
     * and a value is sent through it.
     */
    val actionsFlow: Flow<Unit> = actions.receiveAsFlow()

    init {
        // The same stringify() key is passed to unobserveAuthState in onCleared; both calls must
        // produce the same name or the observer stays registered.
        val observableName = this.stringify()
        // Add observer for user login state
        authenticationRegistration.observeAuthState(observableName) { state ->
            when (state) {
                // Only LOGGED_IN counts as logged in; every other authentication state sets the
                // flag to false.
                AuthenticationState.LOGGED_IN -> _isUserLoggedIn.value = true
                else -> _isUserLoggedIn.value = false
            }
        }
        // Load subscription info and settings configuration
        viewModelScope.launch {
            // Loading stays true through the subscription fetch, the login check and the
            // configuration read. It is cleared only after all three, so the terms URL is set
            // before loading ends.
            _isLoading.emit(true)
            fetchSubscriptionInfo()

            // Runs after fetchSubscriptionInfo, so the login flag keeps its initial true until
            // that fetch returns. The value read here then overwrites whatever the auth observer
            // last set.
            this@SubscriptionMarketingViewModel._isUserLoggedIn.emit(isUserLoggedIn.isLoggedIn())
            _termsAndConditionsUrl.emit(settingsConfigurationProvider.get().termsAndConditionsUrl)
            _isLoading.emit(false)
            // Fired once per ViewModel, after loading has been cleared.
            pageTracking.fireLoadedWatchlist()
        }
    }

    /**
     * Cleans up resources and unregisters observers when the ViewModel is cleared.
     *
     * This method is called when the associated lifecycle is destroyed to ensure
     * there are no memory leaks or unnecessary resource usage. It disconnects
     * the in-app billing service and removes observers tied to the authentication state.
     */
    override fun onCleared() {
        // Disconnects the billing service shared with SubscriptionOfferViewModel, so no billing
        // calls should follow once the ViewModel is cleared.
        inAppBillingService.disconnect()
        // Must use the same key as the observeAuthState call in init, or this removal does not
        // match that registration.
        authenticationRegistration.unobserveAuthState(this.stringify())
    }

    /**
     * Sends a one-time event to [actionsFlow].
     */
    fun emitAction() {
        // The channel has the default rendezvous capacity, so trySend succeeds only while a
        // collector of actionsFlow is waiting. With no collector the event is dropped, not queued.
        actions.trySend(Unit)
    }

    /**
     * Opens the terms and conditions page using a deep link.
     *
     * This method triggers the navigation to the URL specified in the `termsAndConditionsUrlFlow`.
     */
    fun openTermsAndConditions() {
        // Null until the load in init has stored the configuration, and also null when the
        // configuration or its terms URL is null.
        navigateToDeepLink(termsAndConditionsUrlFlow.value)
    }
}
