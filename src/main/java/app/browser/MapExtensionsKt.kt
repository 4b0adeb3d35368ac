/*
 * Returns a new map with the pairs added, where later pairs override existing keys.
 */
package app.browser

fun <K, V> Map<K, V>.plusPairs(vararg pairs: Pair<K, V>): Map<K, V> {
    return this + mapOf(*pairs)
}
