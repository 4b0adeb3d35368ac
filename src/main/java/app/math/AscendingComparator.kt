/*
 * Compares by natural order; reversing returns the shared DescendingComparator rather than a new
 * wrapper.
 */
package app.math

internal object AscendingComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any>> = DescendingComparator
}
