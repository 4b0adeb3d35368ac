package handler

/**
 * What a bound switch calls when the user turns it on or off.
 */
fun interface BindingCallback {
    fun onChange(isChecked: Boolean)
}
