/*
 * Gives the four sections a ProfileMessage can be filed under.
 */
package app.profile2

enum class MessageSection {
    General,
    Subscription,
    PaymentMethod,
    DeleteAccount,
}
