/*
 * Shows or dismisses overlays identified by unique id inside a container.
 */
package app.overlay

interface OverlayHost {
    fun show(uniqueId: String, containerId: Int)

    fun dismiss(uniqueId: String, containerId: Int)
}
