/*
 * Routes a value to a registered field's callback; unknown ids are ignored.
 */
package autofill

class AutofillFieldRegistry {
    val fieldsById = mutableMapOf<Int, AutofillFieldState>()

    fun dispatchValue(id: Int, value: String) = fieldsById[id]?.onValueChanged?.invoke(value)
}
