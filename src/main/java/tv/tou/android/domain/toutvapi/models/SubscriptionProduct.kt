/*
 * Names a subscription product and links it to an optional plan.
 */
package tv.tou.android.domain.toutvapi.models

data class SubscriptionProduct(
    val name: String,
    val plan: SubscriptionPlan?
)
