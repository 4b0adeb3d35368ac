package app.listener

/** Told the new checked state when a switch or check box is toggled. */
interface CheckedChangeListener {
    fun onCheckedChanged(checked: Boolean)
}
