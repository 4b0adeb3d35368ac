package formatting

import java.time.Instant
import ui.extensions.formatFullDate

/** Texts formatted for display. */
object StringFormatter {

    /** An ISO-8601 instant such as "2021-09-06T00:00:00Z" as the app's full date; null stays null. */
    @JvmStatic
    fun formatDate(date: String?): String? = date?.let { Instant.parse(it).formatFullDate() }
}
