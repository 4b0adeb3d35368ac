package app.listener

/**
 * Receives the new checked state of a switch or check box.
 */
interface CheckedChangeListener {
    fun onCheckedChanged(isChecked: Boolean)
}
