/*
 * Immutable store purchase record; rcId is its only nullable field, and all others are always
 * present.
 */
package billing

data class StorePurchase(
    val rcId: String?,
    val productId: String,
    val orderId: String,
    val token: String,
    val state: PurchaseState,
    val isAcknowledged: Boolean,
    val packageName: String,
    val createdAtInTimestamp: Long,
)
