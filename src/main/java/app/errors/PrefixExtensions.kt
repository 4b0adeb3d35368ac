package app.errors

/**
 * This text with [prefix] in front, unless it already starts with it.
 */
fun String.ensurePrefix(prefix: String): String = if (startsWith(prefix)) this else prefix + this
