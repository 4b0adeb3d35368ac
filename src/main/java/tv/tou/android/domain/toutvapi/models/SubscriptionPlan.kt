/*
 * Describes a subscription plan by payment type, feature strings and discounts.
 */
package tv.tou.android.domain.toutvapi.models

import java.time.LocalDateTime

data class SubscriptionPlan(
    val id: String,
    val paymentType: PaymentType,
    val features: List<String>,
    val discounts: List<Discount>,
) {

    /**
     * UNKNOWN and NONE are distinct constants.
     */
    enum class PaymentType {
        NONE,
        CREDIT_CARD,
        APPLE,
        GOOGLE,
        TELUS,
        COUPON,
        DISCOUNT,
        UNKNOWN
    }

    /**
     * Each discount refers to a product plan by id; a null endDate means no end time is set.
     */
    data class Discount(
        val productPlanId: String,
        val description: String,
        val endDate: LocalDateTime?,
    )
}
