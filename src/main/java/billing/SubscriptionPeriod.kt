/*
 * Sealed root for period values; every subclass must be declared in this package and module.
 */
package billing

sealed class SubscriptionPeriod
