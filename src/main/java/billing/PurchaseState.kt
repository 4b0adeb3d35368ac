/*
 * Enumerates the three states a StorePurchase can carry in its state field.
 */
package billing

enum class PurchaseState {
    PURCHASED, PENDING, UNDEFINED
}
