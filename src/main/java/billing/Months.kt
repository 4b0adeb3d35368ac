package billing

/**
 * A subscription period of [count] months.
 */
data class Months(val count: Int) : SubscriptionPeriod()
