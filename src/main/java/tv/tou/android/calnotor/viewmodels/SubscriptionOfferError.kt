/*
 * Models the error states a subscription offer screen can show as six sealed variants. Each
 * variant bundles the button callbacks its state needs. Every variant carries an onBackClicked
 * callback, and some add help, retry, restore or subscribe actions, a message, or an OrderResult.
 */
package tv.tou.android.calnotor.viewmodels

import app.models.OrderResult

sealed class SubscriptionOfferError {

    data class GooglePlayError(
        val message: String,
        val onHelpClicked: () -> Unit,
        val onRetryButtonClicked: () -> Unit,
        val onBackClicked: () -> Unit
    ) : SubscriptionOfferError()

    data class AlreadyPurchasedError(
        val onRestoreClicked: () -> Unit,
        val onBackClicked: () -> Unit
    ) : SubscriptionOfferError()

    data class NoEmailError(
        val onHelpClicked: () -> Unit,
        val onBackClicked: () -> Unit,
    ) : SubscriptionOfferError()

    data class KillSwitchActiveError(
        val onSubscribeClicked: () -> Unit,
        val onBackClicked: () -> Unit
    ) : SubscriptionOfferError()

    data class WrongApplicationError(
        val error: String,
        val onBackClicked: () -> Unit
    ) : SubscriptionOfferError()

    data class PurchaseError(
        val event: OrderResult,
        val onHelpClicked: () -> Unit,
        val onBackClicked: () -> Unit,
    ) : SubscriptionOfferError()

}
