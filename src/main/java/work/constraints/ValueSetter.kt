/*
 * A single-method callback, so a lambda can receive each new value.
 */
package work.constraints

fun interface ValueSetter<T> {
    fun update(newValue: T)
}
