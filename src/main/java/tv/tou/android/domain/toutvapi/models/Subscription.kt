/*
 * Holds one subscription's product, its active flag and its lifecycle timestamps, any of which,
 * like the product, may be null.
 */
package tv.tou.android.domain.toutvapi.models

import java.time.LocalDateTime

data class Subscription(
    val id: String,
    val product: SubscriptionProduct?,
    val isActive: Boolean,
    val unsubscribedAt: LocalDateTime?,
    val subscribedAt: LocalDateTime?,
    val endAt: LocalDateTime?,
    val nextBillingAt: LocalDateTime?
)
