/*
 * Carries the purchase end state, which the dispatcher sends under the key "status".
 */
package analytics

class InAppPurchaseEndAction(val state: String) : AnalyticsAction("inAppPurchaseEnd")
