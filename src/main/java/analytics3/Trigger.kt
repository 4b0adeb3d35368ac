/*
 * Functional interface for a no-argument action; its companion can host extensions.
 */
package analytics3

fun interface Trigger {
    fun execute()

    companion object
}
