/*
 * Formats Instants for display in the system default time zone, choosing French or English
 * patterns by DeviceInfo.instance.isSupported(). The English forms use the Canada locale, with
 * "a.m."/"p.m." rewritten to "AM"/"PM". The French forms use the Canadian French locale and a
 * 24-hour "H 'h' mm" clock. Each public function checks the flag again on every call, so its
 * output follows the flag's current value.
 */
package ui.extensions

import device.DeviceInfo
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

private fun formatInstant(
    instant: Instant,
    pattern: String,
    locale: Locale = Locale.CANADA,
): String {
    // A new formatter is built on each call; because the zone is the system default, the same
    // Instant prints differently on devices in different zones.
    val formatter = DateTimeFormatter.ofPattern(pattern, locale).withZone(ZoneId.systemDefault())
    return formatter.format(instant)
}

private fun currentLocale(): Locale =
    if (DeviceInfo.instance.isSupported()) Locale.CANADA_FRENCH else Locale.CANADA

// The Canadian locale writes "a.m."/"p.m."; show them as "AM"/"PM" instead.
private fun replaceMeridiemAbbreviations(value: String): String =
    value.replace("p.m.", "PM").replace("a.m.", "AM")

fun Instant.weekdayName(): String {
    val locale = currentLocale()
    val formatted = formatInstant(this, "EEEE", locale)
    // Capitalizes the first letter, so the French weekday "lundi" becomes "Lundi"; English names
    // are unchanged.
    return formatted.replaceFirstChar { it.titlecase() }
}

fun Instant.formatFullDate(): String =
    if (DeviceInfo.instance.isSupported()) {
        formatFrenchFullDate(this)
    } else {
        formatMonthDayYear(this)
    }

private fun formatEnglishMonthDayAtTime(instant: Instant): String =
    replaceMeridiemAbbreviations(formatInstant(instant, "MMMM d 'at' h:mm a"))

private fun formatMonthDayAtTime(instant: Instant): String =
    replaceMeridiemAbbreviations(formatInstant(instant, "MMMM d 'at' h:mm a"))

private fun formatMonthDayYear(instant: Instant): String =
    replaceMeridiemAbbreviations(formatInstant(instant, "MMMM dd, uuuu"))

/**
 * A time such as 14:05 formats as "2:05 p.m." in the Canada locale and is then shown as "2:05 PM".
 */
private fun formatTimeAmPm(instant: Instant): String =
    replaceMeridiemAbbreviations(formatInstant(instant, "h:mm a"))

fun Instant.formatMonthDayAtTimeLocalized(): String =
    if (DeviceInfo.instance.isSupported()) {
        formatFrenchDayMonthTimeAlt(this)
    } else {
        formatMonthDayAtTime(this)
    }

fun Instant.formatDateTimeLocalized(): String =
    if (DeviceInfo.instance.isSupported()) {
        formatFrenchDayMonthTime(this)
    } else {
        formatEnglishMonthDayAtTime(this)
    }

fun Instant.formatTimeLocalized(): String =
    if (DeviceInfo.instance.isSupported()) {
        formatTime24(this)
    } else {
        formatTimeAmPm(this)
    }

private fun formatFrenchDayMonthTime(instant: Instant): String =
    formatInstant(instant, "d MMMM 'à' H 'h' mm", currentLocale())

private fun formatFrenchDayMonthTimeAlt(instant: Instant): String =
    formatInstant(instant, "d MMMM 'à' H 'h' mm", currentLocale())

private fun formatFrenchFullDate(instant: Instant): String =
    formatInstant(instant, "dd MMMM uuuu", currentLocale())

/**
 * Uses the default Canada locale, which matters little here since the pattern holds only numbers
 * and literals; 14:05 prints as "14 h 05".
 */
private fun formatTime24(instant: Instant): String =
    formatInstant(instant, "H 'h' mm")
