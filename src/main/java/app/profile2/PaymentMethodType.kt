/*
 * Maps each payment method to a fixed string value and parses such strings back into the enum.
 */
package app.profile2

enum class PaymentMethodType(val value: String) {
    NONE("None"),
    CREDIT_CARD("CreditCard"),
    APPLE("Apple"),
    GOOGLE("Google"),
    TELUS("Telus"),
    COUPON("Coupon"),
    DISCOUNT("Discount"),
    FULL_DISCOUNT("FullDiscount");

    companion object {

        /**
         * Matching is exact and case-sensitive, so an unknown string such as "creditcard" falls
         * back to NONE instead of throwing.
         */
        fun fromValue(paymentType: String) = when (paymentType) {
            NONE.value -> NONE
            CREDIT_CARD.value -> CREDIT_CARD
            APPLE.value -> APPLE
            GOOGLE.value -> GOOGLE
            TELUS.value -> TELUS
            COUPON.value -> COUPON
            DISCOUNT.value -> DISCOUNT
            FULL_DISCOUNT.value -> FULL_DISCOUNT
            else -> NONE
        }
    }
}
