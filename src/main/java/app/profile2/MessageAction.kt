/*
 * Lists the six actions that a MessageCallToAction can carry.
 */
package app.profile2

enum class MessageAction {
    Subscribe,
    Unsubscribe,
    ManageMySubscription,
    OpenUrl,
    Dismiss,
    UpdatePaymentMethod,
}
