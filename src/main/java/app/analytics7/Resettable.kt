/*
 * Declares one no-argument reset operation, with no return value, for implementers.
 */
package app.analytics7

interface Resettable {
    fun reset()
}
