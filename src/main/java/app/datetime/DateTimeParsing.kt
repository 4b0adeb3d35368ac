package app.datetime

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/** The date-time this text holds in the formatter's pattern, or null when it does not parse. */
fun String.toLocalDateTimeOrNull(formatter: DateTimeFormatter): LocalDateTime? =
    try {
        LocalDateTime.parse(this, formatter)
    } catch (e: DateTimeParseException) {
        null
    }
