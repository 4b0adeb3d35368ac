/*
 * Pairs a PromoType with its end time, kept as an unparsed string.
 */
package app.profile2

data class SubscriptionPromo(val type: PromoType, val endAt: String)
