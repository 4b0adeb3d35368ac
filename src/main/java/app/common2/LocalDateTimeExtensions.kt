/*
 * Parses date-time strings into java.time values with several ways to handle bad input: throw, log
 * and return null, return null silently, or fall back to a default. Each function catches only
 * DateTimeParseException, so other exceptions still propagate.
 */
package app.common2

import logging.Logger
import java.time.Instant
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

fun String.parseLocalDateTime(dateTimeFormatter: DateTimeFormatter): LocalDateTime {
  // ZonedDateTime.parse needs a zone or offset, from the text or from the formatter's zone; the
  // zone is then dropped.
  return ZonedDateTime.parse(this, dateTimeFormatter).toLocalDateTime()
}

fun String.parseLocalDateTimeLogged(
  loggerService: Logger,
  dateTimeFormatter: DateTimeFormatter = defaultTimeFormatter()
): LocalDateTime? {
  return try {
    parseLocalDateTime(dateTimeFormatter)
  } catch (e: DateTimeParseException) {
    loggerService.log("LocalDateTimeExtensions", e)
    null
  }
}

/**
 * The default argument is evaluated on each call, so when omitted it is the current moment of that
 * call.
 */
fun String?.parseZonedDateTimeOr(
  loggerService: Logger,
  defaultZonedDateTime: ZonedDateTime = ZonedDateTime.now(),
): ZonedDateTime {
  // A null string returns the default without logging; only a failed parse is logged.
  if (this == null) return defaultZonedDateTime
  try {
    return ZonedDateTime.parse(this)
  } catch (e: DateTimeParseException) {
    loggerService.log("LocalDateTimeExtensions", e)
  }
  return defaultZonedDateTime
}

fun String.parseLocalDateTimeOrNull(dateTimeFormatter: DateTimeFormatter): LocalDateTime? {
  return try {
    parseLocalDateTime(dateTimeFormatter)
  } catch (e: DateTimeParseException) {
    null
  }
}

fun String.parseInstant(): Instant {
  return try {
    Instant.parse(this)
  } catch (e: DateTimeParseException) {
    // Fractional seconds with a negative offset are read with that offset, otherwise the time is read as UTC
    if (Regex("\\.\\d+-\\d+:\\d+").containsMatchIn(this)) OffsetDateTime.parse(this).toInstant()
    else Instant.parse(plus("Z"))
  }
}

/**
 * Supplies the system default zone, so ISO local date-time text without an offset can still be
 * parsed as a ZonedDateTime.
 */
private fun defaultTimeFormatter(): DateTimeFormatter =
  DateTimeFormatter.ISO_LOCAL_DATE_TIME.withZone(ZoneId.systemDefault())

fun ZonedDateTime.toIsoInstantString(): String = format(DateTimeFormatter.ISO_INSTANT)
