/*
 * Describes a user's subscription and derives display values from it. Discount text is built from
 * a format string passed in by the caller, and flags split active subscribers by whether they pay
 * through Google.
 */
package account.ui

import app.profile2.Discount
import app.profile2.PaymentMethodType
import java.time.LocalDateTime
import java.time.OffsetDateTime
import ui.extensions.formatFullDate

class SubscriptionDetails constructor(
    private val isActive: Boolean,
    val hasInThePast: Boolean? = null,
    val planName: String? = null,
    val features: List<String>? = null,
    private val paymentType: PaymentMethodType? = null,
    val discount: Discount? = null,
) {

    fun formatDate(date: LocalDateTime): String {
        // The local date-time is read at the device's current UTC offset before it is formatted.
        val offset = OffsetDateTime.now().offset
        val instant = date.toInstant(offset)
        return instant.formatFullDate()
    }

    fun formatDiscountText(discountEndsOn: String): String =
        if (discount != null)
            /**
             * The format string receives two arguments, the discount description and then the end
             * date; a discount without an end date passes null as the second argument.
             */
            String.format(
                discountEndsOn,
                discount.description,
                discount.endDate?.let { formatDate(it) }
            )
        else ""

    /**
     * Only the end date is passed to the format string; with no discount the result is an empty
     * string.
     */
    fun formatDiscountEndDate(discountEndsOn: String): String =
        if (discount != null) String.format(
            discountEndsOn,
            discount.endDate?.let {
                formatDate(
                    it
                )
            }
        ) else ""

    val isActiveSubscriber: Boolean
        get() = isActive


    /**
     * An inactive subscriber is false for both flags, and a null paymentType counts as non-Google.
     */
    val isNonGooglePaidSubscriber: Boolean
        get() = isActive && paymentType != PaymentMethodType.GOOGLE

    val isGooglePaidSubscriber: Boolean
        get() = isActive && paymentType == PaymentMethodType.GOOGLE
}
