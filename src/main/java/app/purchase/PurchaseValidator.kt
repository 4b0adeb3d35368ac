/*
 * Counts a purchase as active only when its id is non-null, it matches the user's id and the user
 * is not premium.
 */
package app.purchase

import auth2.User2
import billing.StorePurchase

object PurchaseValidator {
  fun isPurchaseActiveForUser(purchase: StorePurchase, user: User2): Boolean =
    when {
      purchase.rcId == null -> false
      user.rcid != purchase.rcId -> false
      user.isPremium -> false
      else -> true
    }
}
