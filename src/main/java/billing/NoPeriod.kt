/*
 * A stateless SubscriptionPeriod case; being an object, every reference shares one instance.
 */
package billing

object NoPeriod : SubscriptionPeriod()
