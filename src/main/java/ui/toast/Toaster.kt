package ui.toast

interface Toaster {
    /**
     * When callers omit duration, implementations receive 1.
     */
    fun show(message: String, duration: Int = 1)
    fun hide()
}
