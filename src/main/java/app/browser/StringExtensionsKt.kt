/*
 * Turns an empty string into null, while a string of only spaces is kept.
 */
package app.browser

internal fun String.emptyToNull(): String? {
    return this.ifEmpty { null }
}
