package app.profile2

/** A subscription's product: the plan it was bought under. */
data class SubscriptionPlan2(val plan: SubscriptionPlan)
