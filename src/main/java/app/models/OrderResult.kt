/*
 * An order id tagged as either placed or cancelled.
 */
package app.models

sealed class OrderResult(val orderId: String) {
    class Placed(orderId: String): OrderResult(orderId)
    class Cancelled(orderId: String): OrderResult(orderId)
}
