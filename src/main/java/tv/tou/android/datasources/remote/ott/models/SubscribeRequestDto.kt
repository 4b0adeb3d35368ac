package tv.tou.android.datasources.remote.ott.models

import kotlinx.serialization.Serializable

/**
 * Body of a subscription submission: one entry per store purchase, and where it came from.
 */
@Serializable
data class SubscribeRequestDto(
    val subscriptions: List<InAppBillingSubscriptionRequestDto>,
    val trigger: String?,
    val source: String?,
    val checkoutSession: String?,
)
