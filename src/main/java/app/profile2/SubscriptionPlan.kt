/*
 * Describes a plan with its payment type, feature list and optional discount.
 */
package app.profile2

data class SubscriptionPlan(
    val id: String?,
    val name: String?,
    val paymentType: PaymentMethodType,
    val features: List<String>,
    val discount: Discount?,
)
