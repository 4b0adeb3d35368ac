/*
 * Null-safe defaults that turn a null Boolean into false or true.
 */
package app.browser

fun Boolean?.orFalse(): Boolean {
    return this ?: false
}

fun Boolean?.orTrue(): Boolean {
    return this ?: true
}
