/*
 * Holds a LinkedNode reference and prints it as Removed[node].
 */
package app.dispatch2

internal class Removed(
    val ref: LinkedNode
) {
    override fun toString(): String = "Removed[$ref]"
}
