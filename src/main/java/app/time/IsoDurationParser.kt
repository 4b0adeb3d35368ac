/*
 * Converts ISO-8601 durations like P1M, P2W, P3D or P1W2D into a SubscriptionPeriod. parse tests
 * four anchored patterns in turn. On a match it removes P and the unit letters and reads the
 * digits. Months become Months, and the other forms pass a day total to BillingError.
 */
package app.time

import billing.BillingError
import billing.Months
import billing.NoPeriod
import billing.SubscriptionPeriod
import java.util.Locale
import java.util.regex.Pattern

object IsoDurationParser {

    private const val ISO_MONTH_REGEX = "^P[0-9]+M$"
    private const val ISO_WEEK_REGEX = "^P[0-9]+W$"
    private const val ISO_DAY_REGEX = "^P[0-9]+D$"
    private const val ISO_WEEK_DAY_REGEX = "^P[0-9]+W[0-9]+D$"

    private fun String.matches(regExp: String): Boolean {
        return Pattern.compile(regExp).matcher(this).matches()
    }

    // Weeks are converted to days; anything unsupported yields NoPeriod.
    @JvmStatic
    fun parse(isoFormat: String): SubscriptionPeriod {
        val format = isoFormat.uppercase(Locale.ROOT)
        val cleaned = format.replace("P", "")

        return when {
            isoFormat.matches(ISO_MONTH_REGEX) -> Months(cleaned.replace("M", "").toInt())
            isoFormat.matches(ISO_WEEK_REGEX) -> {
                BillingError(cleaned.replace("W", "").toInt() * 7)
            }
            isoFormat.matches(ISO_DAY_REGEX) -> {
                BillingError(cleaned.replace("D", "").toInt())
            }
            isoFormat.matches(ISO_WEEK_DAY_REGEX) -> {
                // For P1W3D, cleaned is 1W3D: the text before W gives 1*7=7, and the text after W
                // with D removed gives 3, so the total is 10.
                BillingError(
                    cleaned.substring(0, cleaned.indexOf("W", ignoreCase = true)).toInt() * 7 +
                            cleaned.substring(cleaned.indexOf("W", ignoreCase = true) + 1)
                                .replace("D", "").toInt()
                )
            }
            else -> NoPeriod
        }
    }
}
