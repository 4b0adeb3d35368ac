/*
 * Shows or hides an overlay in a container, blocking touches by default.
 */
package app.overlay

interface BlockingOverlay {
    fun show(containerId: Int, isBlockingUserInteractions: Boolean = true)

    fun hide(containerId: Int)
}
