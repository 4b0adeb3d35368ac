package billing

/**
 * A subscription period of [count] days (weeks are converted to days).
 */
data class BillingError(val count: Int) : SubscriptionPeriod()
