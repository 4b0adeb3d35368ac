/*
 * A single shared function object whose every call returns null.
 */
package data.observable

internal object NullArrayProvider : () -> Nothing? {
    override fun invoke(): Nothing? = null
}
