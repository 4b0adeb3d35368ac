/*
 * A store purchase tagged as either completed or still pending.
 */
package app.models

import billing.StorePurchase

sealed class PurchaseResult(val purchase: StorePurchase) {
    class Completed(purchase: StorePurchase): PurchaseResult(purchase)
    class Pending(purchase: StorePurchase): PurchaseResult(purchase)

}
