/*
 * Holds at most one message each for general, subscription and payment method; null means that
 * slot has no message.
 */
package account.ui

data class OttMyAccountMessagesUiState(
    val generalMessageState: MessageUiState? = null,
    val subscriptionMessageState: MessageUiState? = null,
    val paymentMessageState: MessageUiState? = null
)
