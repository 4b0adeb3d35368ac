/*
 * Anything that reports a count of elements through size().
 */
package show.text

interface Countable {
    fun size(): Int
}
