/*
 * Turns an empty list into null and returns any other list as the same instance.
 */
package app.browser

fun <T> List<T>.nullIfEmpty(): List<T>? {
    return if (this.isEmpty()) null else this
}
