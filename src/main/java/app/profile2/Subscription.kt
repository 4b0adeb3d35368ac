/*
 * Pairs a SubscriptionPlan2 with an active flag; of its four timestamps, only subscribedAt is
 * non-null.
 */
package app.profile2

import java.time.LocalDateTime

data class Subscription(
    val product: SubscriptionPlan2,
    val isActive: Boolean,
    val subscribedAt: LocalDateTime,
    val unsubscribedAt: LocalDateTime?,
    val endAt: LocalDateTime?,
    val nextBillingAt: LocalDateTime?
)
