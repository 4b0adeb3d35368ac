/*
 * Account billing view model that keeps the subscription billing base as it is and only supplies
 * four string properties. Each override returns one of the request-name constants below. The base
 * class therefore gets these names wherever it reads the subscribe error message, login redirect
 * URL, plan selection route or checkout route.
 */
package tv.tou.android.authentication.viewmodels

import config.BuildConfigService
import app.callbacks.ResultCallback
import app.calnotor.services.InAppBillingService
import app.resources2.ResourceProvider
import appconfiguration.ApiConfigurationProvider
import messages.DisplayMessageService
import tv.tou.android.interactors.environment.models.SettingsConfiguration
import tv.tou.android.calnotor.viewmodels.BaseSubscriptionBillingViewModel

class AccountBillingViewModel(
    buildConfigService: BuildConfigService,
    displayMessageService: DisplayMessageService,
    inAppBillingService: InAppBillingService,
    analyticsSubscriptionEventSender: ResultCallback,
    resourcesService: ResourceProvider,
    settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>
) : BaseSubscriptionBillingViewModel(
        buildConfigService,
        displayMessageService,
        inAppBillingService,
        analyticsSubscriptionEventSender,
        resourcesService,
        settingsConfigurationProvider
    ) {

    /**
     * Changing any of these constants changes what the base class receives through the matching
     * override.
     */
    private val confirmationRequestName = "AccountAccountConfirmationRequest"

    private val authenticationRequestName = "AccountAuthenticationRequest"

    private val completeAccountNameRequestName = "AccountCompleteAccountNameRequest"

    private val connectedAccountRequestName = "AccountConnectedAccountRequest"

    /**
     * Returns the confirmation request name rather than display text.
     */
    override val subscribeErrorMessage: String
        get() = confirmationRequestName

    /**
     * Returns the authentication request name rather than a URL.
     */
    override val loginRedirectUrl: String
        get() = authenticationRequestName

    override val planSelectionRoute: String
        get() = completeAccountNameRequestName

    /**
     * Returns the connected account request name as the checkout route.
     */
    override val checkoutRoute: String
        get() = connectedAccountRequestName
}
