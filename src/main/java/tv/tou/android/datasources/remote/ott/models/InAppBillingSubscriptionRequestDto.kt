package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * One store purchase in a subscription submission.
 */
@Serializable
data class InAppBillingSubscriptionRequestDto(
    val productId: String?,
    val purchaseToken: String?,
    val basePlanId: String?,
    val device: String?,
)
