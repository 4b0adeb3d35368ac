/*
 * Carries a promoted product's optional name, price and billing period; discount has no default,
 * so decoding fails when it is absent.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

@Serializable
data class SubscriptionPromotedProductDto(
    val name: String? = null,
    val formattedPrice: String? = null,
    val billingPeriod: String? = null,
    val discount: SubscriptionDiscountDto
)
