/*
 * Holds three strings for a promoted product; only formattedPrice may be null.
 */
package app.profile2

data class SubscriptionPromotedProduct(
    val formattedPrice: String?,
    val billingPeriod: String,
    val discountDescription: String,
)
