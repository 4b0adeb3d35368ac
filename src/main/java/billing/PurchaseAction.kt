/*
 * Enumerates four purchase-flow actions, whose ordinals follow the order in which they are
 * declared.
 */
package billing

enum class PurchaseAction {
    PRICING_DISPLAY, PURCHASE, PURCHASE_CHECK, RESTORE
}
