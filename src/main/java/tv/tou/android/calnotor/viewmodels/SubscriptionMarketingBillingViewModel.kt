/*
 * Configures BaseSubscriptionBillingViewModel for the marketing subscription path by supplying its
 * own route strings and passing every constructor dependency through unchanged. Each call to
 * onAccountConnected emits a Unit on eventFlow for the screen to collect. onSubscribeClicked
 * delegates straight to the base's subscribe handler.
 */
package tv.tou.android.calnotor.viewmodels

import app.calnotor.services.InAppBillingService
import config.BuildConfigService
import app.callbacks.ResultCallback
import appconfiguration.ApiConfigurationProvider
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import messages.DisplayMessageService
import app.resources2.ResourceProvider
import tv.tou.android.interactors.environment.models.SettingsConfiguration

internal class SubscriptionMarketingBillingViewModel(
    buildConfigService: BuildConfigService,
    displayMessageService: DisplayMessageService,
    inAppBillingService: InAppBillingService,
    analyticsSubscriptionEventSender: ResultCallback,
    resourcesService: ResourceProvider,
    settingsConfigurationProvider: ApiConfigurationProvider<SettingsConfiguration>,
) : BaseSubscriptionBillingViewModel(
    buildConfigService,
    displayMessageService,
    inAppBillingService,
    analyticsSubscriptionEventSender,
    resourcesService,
    settingsConfigurationProvider,
) {
    /**
     * Overrides of base members, each naming a marketing-specific screen request.
     */
    override val subscribeErrorMessage = "SubscriptionMarketingAccountConfirmationRequest"
    override val loginRedirectUrl = "SubscriptionMarketingAuthenticationRequest"
    override val planSelectionRoute = "SubscriptionMarketingCompleteAccountNameRequest"
    override val checkoutRoute = "SubscriptionMarketingConnectedAccountRequest"

    /**
     * Rendezvous channel: onAccountConnected suspends until a collector of eventFlow takes the
     * Unit, and each event reaches only one collector.
     */
    private val eventChannel = Channel<Unit>()
    val eventFlow = eventChannel.receiveAsFlow()

    override suspend fun onAccountConnected() {
        eventChannel.send(Unit)
    }

    /**
     * Public entry point for the screen; it holds no logic of its own.
     */
    fun onSubscribeClicked() {
        onSubscribeButtonClicked()
    }

}
