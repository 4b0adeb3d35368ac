/*
 * These helpers turn LocalDate and Month values into display labels. They pick both the pattern
 * and the locale from DeviceInfo.isSupported: Canadian French when it is true, Canadian English
 * otherwise. Each private getter reads the flag again on every access instead of caching it.
 */
package solsaro.swimlanes

import android.content.res.Resources
import device.DeviceInfo
import strings.capitalizeFirst
import java.time.LocalDate
import java.time.Month
import java.time.format.DateTimeFormatter
import java.util.Locale

// The French (Canada) variant puts the day before the month.
private val dayMonthPattern: String
    get() = if (DeviceInfo.isSupported) {
        "d MMMM"
    } else {
        "MMMM d"
    }

private fun LocalDate.isToday(): Boolean {
    return LocalDate.now() == this
}

private val calendarLocale: Locale
    get() = if (DeviceInfo.isSupported) {
        Locale.CANADA_FRENCH
    } else {
        Locale.CANADA
    }

private val weekdayPattern: String
    get() = if (DeviceInfo.isSupported) {
        "EEEE d MMMM"
    } else {
        "EEEE MMMM d"
    }

fun LocalDate.formatDayMonth(): String {
    val pattern = dayMonthPattern
    return DateTimeFormatter
        .ofPattern(pattern)
        .withLocale(calendarLocale)
        .format(this)
}

/**
 * Today gets the short day-month pattern wrapped in the extended string resource. Any other date
 * gets the weekday pattern with its first letter capitalized, because French weekday names come
 * out of the formatter in lowercase.
 */
fun LocalDate.formatDateLabel(resources: Resources): String {
    val pattern = if (this.isToday()) {
        dayMonthPattern
    } else {
        weekdayPattern
    }

    val formattedText = DateTimeFormatter
        .ofPattern(pattern)
        .withLocale(calendarLocale)
        .format(this)

    return if (this.isToday()) {
        resources.getString(R.string.calendar_date_end_label_extended, formattedText)
    } else {
        formattedText.capitalizeFirst(calendarLocale)
    }
}

/**
 * The number is not padded, so the 5th gives "5" and not "05".
 */
fun LocalDate.formatDayOfMonth(): String {
    return dayOfMonth.toString()
}

fun LocalDate.formatLongDate(resources: Resources): String {
    val pattern = dayMonthPattern
    val formattedText = DateTimeFormatter
        .ofPattern(pattern)
        .withLocale(calendarLocale)
        .format(this)
    return resources.getString(R.string.calendar_date_label, formattedText)
}

/**
 * The name is lowercased first and then capitalized, so either locale yields one fixed casing,
 * such as "Janvier" or "January".
 */
fun Month.formatMonthName(): String {
    return DateTimeFormatter
        .ofPattern("MMMM")
        .withLocale(calendarLocale)
        .format(this)
        .lowercase(calendarLocale)
        .capitalizeFirst(calendarLocale)
}
