/*
 * Holds one subscription plan decoded by kotlinx.serialization, including its price, billing
 * period, features and discount.
 */
package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Null defaults make every key optional when decoding.
 */
@Serializable
data class SubscriptionPlanDto(
    val productPlanId: String? = null,
    val name: String? = null,
    val paymentType: String? = null,
    val price: Float? = null,
    val billingPeriod: String? = null,
    val features: List<FeatureDto>? = null,
    val discount: DiscountDto? = null
)
