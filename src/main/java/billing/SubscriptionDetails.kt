/*
 * Immutable product price paired with its billing and free-trial SubscriptionPeriod values.
 */
package billing

data class SubscriptionDetails(
    val productId: String,
    val formattedPrice: String,
    val billingPeriod: SubscriptionPeriod,
    val freeTrialPeriod: SubscriptionPeriod
)
