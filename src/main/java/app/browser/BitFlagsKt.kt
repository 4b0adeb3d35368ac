/*
 * Bitmask helpers to test whether all bits of a mask are set, or to set them.
 */
package app.browser

/**
 * True only if every bit of compareTo is set, so a zero mask is always true.
 */
fun Int.hasFlag(compareTo: Int): Boolean {
    return (this and compareTo) == compareTo
}

fun Int.addFlag(combineWith: Int): Int {
    return this or combineWith
}
