/*
 * Exposes a range's start and end as Long values.
 */
package app.range

interface TimeRange {
    fun getEnd(): Long

    fun getStart(): Long
}
