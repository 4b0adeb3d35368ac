package dateprovider

import java.util.Date

/** The current date, from the system clock, for the mandatory update checks. */
class DateNowProvider {
    fun now(): Date = Date()
}
