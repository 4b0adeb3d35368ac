/*
 * Maps each promotion type to a fixed string value and parses such strings back into the enum.
 */
package app.profile2

enum class PromoType(val value: String) {
    RETENTION_NEW_USER("RetentionNewUser"),
    FIRST_MONTH_FREE("FirstMonthFree"),
    RETENTION_UNSUBSCRIBE("RetentionUnsubscribe");

    companion object {

        /**
         * Unknown strings, including lowercase variants, fall back to RETENTION_NEW_USER.
         */
        fun fromValue(promo: String) = when (promo) {
            RETENTION_NEW_USER.value -> RETENTION_NEW_USER
            FIRST_MONTH_FREE.value -> FIRST_MONTH_FREE
            RETENTION_UNSUBSCRIBE.value -> RETENTION_UNSUBSCRIBE
            else -> RETENTION_NEW_USER
        }
    }
}
