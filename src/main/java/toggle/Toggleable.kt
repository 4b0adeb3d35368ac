/*
 * Implementations must supply toggle; isChecked returns true unless overridden.
 */
package toggle

interface Toggleable {
    fun isChecked(): Boolean = true

    fun toggle()
}
