package billing

/**
 * A subscription period of [count] weeks.
 */
data class Weeks(val count: Int) : SubscriptionPeriod()
