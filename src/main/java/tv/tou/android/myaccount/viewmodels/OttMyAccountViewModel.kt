/*
 * Backs the account screen: it loads the signed-in user, turns it into profile, subscription,
 * message and email-confirmation state, and exposes each as a read-only StateFlow. One-shot UI
 * events (resend results, alert link taps, manage-subscription and subscribe requests) go out
 * through channels read with receiveAsFlow. At construction it listens to account-manager events,
 * applies the cached user right away, and combines the user and mailing-list action states.
 * fetchMyAccount starts a forced user fetch and, optionally, a mailing-list load. Each successful
 * user state reaches updateUser, which rewrites the screen state and picks the single banner
 * placeholder published through displayedMessage.
 */
package tv.tou.android.myaccount.viewmodels

import dagger.Lazy
import state.ActionState
import state.ActionStateFlow
import androidx.lifecycle.viewModelScope
import app.account.AccountManager2
import app.calnotor.services.InAppBillingService
import components.Icons
import appconfiguration.ApiConfigurationProvider
import design.Colors
import design.Drawables
import device.DeviceInfo
import uihelpers.toSpannedHtml
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import services.MailingListService
import ott.android.component.shared.viewmodels.PlaceholderViewModel
import app.profile2.MessageAction
import app.profile2.MessageCallToAction
import app.profile2.MessageLink
import app.resources2.ResourceProvider
import adobe.result.ApiResult
import adobe.result.Try
import app.resources3.StringIds
import app.content.model.Tier
import tv.tou.android.calnotor.viewmodels.SubscriptionOfferViewModel
import tv.tou.android.interactors.environment.models.MailingListConfiguration
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import account.ui.MessageUiState
import account.ui.OttMyAccountMessagesUiState
import account.ui.OttMyAccountProfileUiState
import account.ui.SubscriptionDetails
import account.ui.levelBackgroundColor
import account.ui.levelIconRes
import account.ui.levelTextColor
import account.ui.toMessagesUiState
import app.authentication.AuthenticatedUserProvider
import app.authentication.ResendConfirmationEmail
import auth2.User2

/**
 * The four PlaceholderViewModel parameters are banner slots. Message content is written into them,
 * and at most one of them is published at a time through displayedMessage. The account manager is
 * wrapped in Lazy, so it is obtained with get() each time it is used.
 */
class OttMyAccountViewModel(
    val emailResendViewModel: PlaceholderViewModel,
    val generalMessageViewModel: PlaceholderViewModel,
    val subscriptionMessageViewModel: PlaceholderViewModel,
    val paymentMessageViewModel: PlaceholderViewModel,
    private val resourcesService: ResourceProvider,
    private val ottAuthenticationService: Lazy<AccountManager2>,
    private val resendConfirmationEmail: ResendConfirmationEmail,
    private val apiConfiguration: ApiConfigurationProvider<SettingsConfiguration>,
    private val mailingListService: MailingListService,
    private val getUser: AuthenticatedUserProvider,
    inAppBillingService: InAppBillingService
) : SubscriptionOfferViewModel(inAppBillingService, resourcesService)
{
    /**
     * A rendezvous channel has no buffer, so send suspends until the UI collects, and each resend
     * result is delivered to one collector.
     */
    private val emailResendResultChannel: Channel<Boolean> = Channel()
    val emailResendResults: Flow<Boolean> = emailResendResultChannel.receiveAsFlow()

    /**
     * Starts as true, so the email counts as confirmed until updateUser reads the user's
     * isEmailVerified.
     */
    private val _isEmailConfirmed: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isEmailConfirmed: StateFlow<Boolean> = _isEmailConfirmed.asStateFlow()

    private val emailAlertLinkChannel: Channel<Boolean> = Channel()
    val emailAlertLinkEvents: Flow<Boolean> = emailAlertLinkChannel.receiveAsFlow()

    /**
     * fetchMyAccount runs the user fetch through this action flow, and combineCalls observes its
     * state.
     */
    private val userState: ActionStateFlow<User2?> = ActionStateFlow()
    private val userResult: StateFlow<ActionState<User2?>> = userState.state.asStateFlow()

    private val mailingListsAction: ActionStateFlow<List<MailingListConfiguration>> = ActionStateFlow()
    val mailingListsState: StateFlow<ActionState<List<MailingListConfiguration>>> = mailingListsAction.state.asStateFlow()

    private val _profileState: MutableStateFlow<OttMyAccountProfileUiState?> = MutableStateFlow(null)
    val profileState: StateFlow<OttMyAccountProfileUiState?> = _profileState.asStateFlow()

    private val _subscriptionDetails: MutableStateFlow<SubscriptionDetails?> = MutableStateFlow(null)
    val subscriptionDetails: StateFlow<SubscriptionDetails?> = _subscriptionDetails.asStateFlow()

    private val _messagesState: MutableStateFlow<OttMyAccountMessagesUiState?> = MutableStateFlow(null)
    val messagesState: StateFlow<OttMyAccountMessagesUiState?> = _messagesState.asStateFlow()

    private val _displayedMessage: MutableStateFlow<PlaceholderViewModel?> = MutableStateFlow(null)
    val displayedMessage: StateFlow<PlaceholderViewModel?> = _displayedMessage.asStateFlow()

    /**
     * combineCalls writes this list, with the mailing-list state first and the user state second.
     */
    private var _actionStates: MutableStateFlow<List<ActionState<Any?>>> = MutableStateFlow(listOf())
    val actionStates: StateFlow<List<ActionState<Any?>>> = _actionStates.asStateFlow()

    // Set when refreshing the account from the authentication service failed.
    private val _userFetchFailed: MutableStateFlow<Boolean?> = MutableStateFlow(false)
    /**
     * Has three states: false at start or after a user is applied, null after clearData, true
     * after a failed refresh. hasUserLoadFailed treats only true as a failure.
     */
    private val userFetchFailed: StateFlow<Boolean?> = _userFetchFailed.asStateFlow()

    /**
     * Conflated, so trySend does not wait for a collector. If the UI has not collected yet, the
     * newest title replaces the older one.
     */
    private val manageSubscriptionEvent: Channel<String> = Channel(Channel.CONFLATED)
    val manageSubscriptionEvents: Flow<String> = manageSubscriptionEvent.receiveAsFlow()

    private val subscribeChannel: Channel<Boolean> = Channel()
    val subscribeEvents: Flow<Boolean> = subscribeChannel.receiveAsFlow()

    init
    {
        // The event collector starts first, the cached user is shown synchronously, and then the
        // user and mailing-list states are combined for later fetches.
        collectUserTierChange()
        updateUser(getUser.getUser())
        combineCalls()
    }

    private fun collectUserTierChange()
    {
        // Each account-manager event re-reads the cached user and reapplies it. stateIn with
        // Eagerly starts collecting in viewModelScope at once and keeps going for the scope's
        // lifetime. The returned flow is not kept, so the collection exists only for this side
        // effect.
        ottAuthenticationService.get().events
            .onEach {
                updateUser(getUser.getUser())
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Tier.STANDARD)
    }

    private fun combineCalls()
    {
        // Emits again whenever either state changes. A mailing-list update therefore re-runs
        // onUserResult with the current user state, which reapplies the user if that state is a
        // success.
        combine(userResult, mailingListsState) { user: ActionState<User2?>, mailingLists: ActionState<List<MailingListConfiguration>> ->
            _actionStates.value = listOf(mailingLists, user)
            onUserResult(user)
        }.launchIn(viewModelScope)
    }

    /**
     * Logout from OTT account.
     */
    fun logout()
    {
        // logout runs to completion inside the coroutine before navigateBack, so the screen is
        // left only after the account manager is done.
        viewModelScope.launch {
            val ottAccountManager = ottAuthenticationService.get()
            ottAccountManager.logout()

            uriNavigationUseCase.navigateBack()
        }
    }

    /**
     * Emits the manage subscription event.
     */
    fun showManageSubscription()
    {
        // The localized title is the event payload. On a conflated channel, trySend succeeds
        // unless the channel is closed.
        val title = resourcesService.getString(StringIds.manageSubscription)
        manageSubscriptionEvent.trySend(title)
    }

    /**
     * Opens the help page.
     */
    fun navigateToHelp()
    {
        viewModelScope.launch {
            // The configuration is read inside a coroutine. If it is null, navigateToUrl receives
            // a null URL; the three navigation methods below follow the same pattern.
            val configuration = apiConfiguration.get()
            navigateToUrl(configuration?.helpUrl)
        }
    }

    /**
     * Opens the privacy page.
     */
    fun navigateToPrivacy()
    {
        viewModelScope.launch {
            val configuration = apiConfiguration.get()
            navigateToUrl(configuration?.privacyUrl)
        }
    }

    /**
     * Opens the subscription terms page.
     */
    fun navigateToSubscriptionTerms()
    {
        viewModelScope.launch {
            val configuration = apiConfiguration.get()
            navigateToUrl(configuration?.subscriptionTermsUrl)
        }
    }

    /**
     * Opens the membership center page.
     */
    fun navigateToUpdate()
    {
        viewModelScope.launch {
            val configuration = apiConfiguration.get()
            navigateToUrl(configuration?.membershipCenterUrl)
        }
    }

    fun onLinkClicked(link: MessageLink)
    {
        viewModelScope.launch {
            // External links open through navigateToUrl, and all other links are handled as in-app
            // deep links.
            if (link.isExternal) {
                navigateToUrl(link.url)
            } else {
                navigateToDeepLink(link.url)
            }
        }
    }

    /**
     * Handles a message call to action.
     *
     * @param callToAction message call to action.
     */
    private fun onMessageCtaClicked(callToAction: MessageCallToAction)
    {
        // Three subscription-management actions share the same handler. Subscribe sends on a
        // rendezvous channel, which suspends, so it needs a coroutine. Any other action is treated
        // as a deep link to its url.
        when (callToAction.action) {
            MessageAction.OpenUrl -> navigateToUrl(callToAction.url)
            MessageAction.ManageMySubscription, MessageAction.Unsubscribe, MessageAction.UpdatePaymentMethod -> showManageSubscription()
            MessageAction.Subscribe -> viewModelScope.launch { subscribeChannel.send(true) }
            else -> navigateToDeepLink(callToAction.url)
        }
    }

    /**
     * Clears view model data.
     */
    private fun clearData()
    {
        // The flag becomes null rather than false, so hasUserLoadFailed returns false while a
        // refresh is in progress. Messages, email confirmation and displayedMessage are not
        // cleared, so current banners stay until updateUser runs.
        _userFetchFailed.value = null
        _profileState.value = null
        _subscriptionDetails.value = null
    }

    fun refresh()
    {
        // Calls fetchMyAccount with its default, so mailing lists are reloaded too.
        clearData()

        fetchMyAccount()
    }

    private fun showMessages(messages: OttMyAccountMessagesUiState)
    {
        // The priority is general, then subscription, then payment, and payment messages are
        // skipped on Amazon devices. For example, a user with both a subscription message and a
        // payment message sees only the subscription one. With no message, the slot is emptied.
        if (messages.generalMessageState != null) {
            showMessage(
                    messages.generalMessageState!!,
                    generalMessageViewModel
            )
        } else if (messages.subscriptionMessageState != null) {
            showMessage(
                    messages.subscriptionMessageState!!,
                    subscriptionMessageViewModel
            )
        } else if (messages.paymentMessageState != null && !DeviceInfo.isAmazonDevice()) {
            showMessage(
                    messages.paymentMessageState!!,
                    paymentMessageViewModel
            )
        } else {
            _displayedMessage.value = null
        }
    }

    private fun setEmailConfirmAlert()
    {
        val title = resourcesService.getString(StringIds.emailConfirmationTitle).toSpannedHtml()
        val viewModel = emailResendViewModel
        // A paragraph tap emits on emailAlertLinkEvents. The CTA calls resendConfirmationEmail and
        // forwards its Boolean result to emailResendResults.
        viewModel.setContent(
                icon = Drawables.emailAlertIcon,
                paragraph = resourcesService.getString(StringIds.emailConfirmationMessage),
                title = title.toString(),
                cta = resourcesService.getString(StringIds.resendEmail),
                ctaIcon = Icons.action,
                titleColor = Colors.alertColor,
                barColor = Colors.alertColor,
                paragraphOnClick = {
                    viewModelScope.launch { emailAlertLinkChannel.send(true) }
                },
                ctaOnClick = {
                    viewModelScope.launch {
                        val isSent = resendConfirmationEmail.invoke()
                        emailResendResultChannel.send(isSent)
                    }
                }
        )

        // The alert takes the slot only when it is empty. Because updateUser calls showMessages
        // first, any general, subscription or payment message keeps priority over it.
        if (_displayedMessage.value == null) {
            _displayedMessage.value = emailResendViewModel
        }
    }

    private fun showMessage(
            messageUiState: MessageUiState,
            viewModel: PlaceholderViewModel
    )
    {
        // The message level drives the icon and both colors. The CTA text is null when there is no
        // primary action, and a paragraph tap opens only the first description link.
        viewModel.setContent(
                icon = messageUiState.level.levelIconRes(),
                paragraph = messageUiState.description,
                title = messageUiState.title,
                cta = messageUiState.primaryCallToAction?.text,
                ctaIcon = Icons.action,
                titleColor = messageUiState.level.levelTextColor(),
                barColor = messageUiState.level.levelBackgroundColor(),
                paragraphOnClick = {
                    messageUiState.descriptionLinks?.let { onLinkClicked(it.first()) }
                },
                ctaOnClick = {
                    messageUiState.primaryCallToAction?.let { onMessageCtaClicked(it) }
                }
        )

        // Publishing this slot replaces whatever banner was displayed before.
        _displayedMessage.value = viewModel
    }

    /**
     * The parameter is nullable, and only an explicit true loads the mailing lists; null and false
     * skip that load.
     */
    fun fetchMyAccount(fetchMailingLists: Boolean? = true)
    {
        viewModelScope.launch {
            // fetchSubscriptionInfo is called first in this coroutine. The user and mailing-list
            // loads then start as concurrent child coroutines whose Deferred values are never
            // awaited, so their results arrive only through the action state flows observed in
            // combineCalls.
            fetchSubscriptionInfo()
            async {
                userState.run {
                    try {
                        val response = ottAuthenticationService.get().fetchUser(forceFetch = true)
                        // Falls back to the cached user when the account could not be refreshed.
                        val user = when (response) {
                            is ApiResult.Success -> response.value
                            is ApiResult.Error -> {
                                // Example: with the cached user present, the state becomes Success
                                // and updateUser resets the flag to false. With no cached user,
                                // the flag stays true, so hasUserLoadFailed returns true.
                                _userFetchFailed.value = true
                                getUser.getUser()
                            }
                        }
                        Try.Success(user)
                    } catch (e: Throwable) {
                        // A thrown error becomes a failed state. onUserResult ignores it, so the
                        // screen and the flag keep their previous values.
                        Try.Failure(e)
                    }
                }
            }

            if (fetchMailingLists == true) {
                async {
                    mailingListsAction.run { mailingListService.getMailingListsByType() }
                }
            }
        }
    }

    /**
     * Whether refreshing the account failed and no cached user is available.
     */
    fun hasUserLoadFailed(): Boolean
    {
        // Reports a failure only when a refresh failed and no cached user exists to fall back on.
        return userFetchFailed.value == true && getUser.getUser() == null
    }

    /**
     * Populates the user data on UI when the user was loaded successfully.
     *
     * @param user loaded user state.
     */
    private fun onUserResult(user: ActionState<User2?>)
    {
        // States other than Success leave the current screen state untouched.
        when (user) {
            is ActionState.Success -> updateUser(user.data)
            else -> return
        }
    }

    /**
     * After user data loaded should populate user data on UI.
     *
     * @param user loaded user value.
     */
    private fun updateUser(user: User2?)
    {
        // A null user changes nothing, including the failure flag. A non-null user clears the flag
        // because usable data now exists.
        user?.let {
            _userFetchFailed.value = false

            val subscription = user.subscription
            // An active subscription yields its plan details, with hasInThePast set when endAt
            // exists. An inactive subscription gives isActive false and hasInThePast true, and no
            // subscription gives both false.
            _subscriptionDetails.value = if (subscription != null && subscription.isActive) {
                val plan = subscription.product.plan
                SubscriptionDetails(
                        isActive = true,
                        hasInThePast = subscription.endAt != null,
                        planName = plan.name,
                        features = plan.features,
                        paymentType = plan.paymentType,
                        discount = plan.discount
                )
            } else SubscriptionDetails(
                    isActive = false,
                    hasInThePast = subscription != null
            )

            // The banner is chosen before messagesState is published. That same order lets the
            // email alert below see whether the slot is already taken.
            val messagePositions = user.messages.toMessagesUiState()
            showMessages(messagePositions)

            _messagesState.value = messagePositions

            _profileState.value = OttMyAccountProfileUiState(
                    avatar = user.photoUrl,
                    fullName = user.displayName,
                    email = user.email,
                    birthYear = user.birthYear,
                    postalCode = user.postalCode
            )

            // For a confirmed email no alert is set. If showMessages found no messages, it has
            // already emptied the slot, so the slot stays empty.
            val isConfirmed = user.isEmailVerified
            _isEmailConfirmed.value = isConfirmed
            if (!isConfirmed) {
                setEmailConfirmAlert()
            }
        }
    }
}
