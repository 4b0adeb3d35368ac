package app.mapper

/**
 * The value itself, or defaultValue when it is null.
 */
fun <T> T?.defaultIfNull(defaultValue: T): T = this ?: defaultValue
