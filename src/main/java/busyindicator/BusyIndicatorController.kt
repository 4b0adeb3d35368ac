package busyindicator

import app.disposal.Disposable
import app.ids.stringify
import app.overlay.OverlayController
import app.overlay.OverlayHost
import logging.Logger
import ott.android.component.shared.viewmodels.ComponentViewModel

/**
 * Controls the busy indicator of [busyIndicatorViewWithSwipeRefreshLayoutService] by keeping track of which components show it in each container.
 *
 * Several components of the same container may show the indicator; a disposed entry only releases it when its component is the topmost one.
 */
class BusyIndicatorController(
    private val busyIndicatorViewWithSwipeRefreshLayoutService: OverlayHost,
    private val logger: Logger
) : OverlayController {
    companion object {
        private val TAG = BusyIndicatorController::class.java.simpleName
    }

    /**
     * Stack of component IDs per container.
     */
    private var idsByContainer = mutableMapOf<Int, MutableList<String>>()

    /**
     * Keyed by container and component ID, so a repeated show for the same ID in the same
     * container returns the entry first created.
     */
    private var entriesById = mutableMapOf<String, Disposable>()

    /**
     * Shows the indicator.
     *
     * @param[containerId] container in which the indicator is shown.
     * @return A disposable that will be used to stop showing the indicator.
     */
    override fun show(uniqueId: String, containerId: Int): Disposable {
        addToContainer(uniqueId, containerId)
        busyIndicatorViewWithSwipeRefreshLayoutService.show(uniqueId, containerId)
        return entryFor(uniqueId, containerId)
    }

    /**
     * Hides the layout of the specified [containerId].
     *
     * @param[containerId] container that will be hidden.
     */
    override fun dismiss(uniqueId: String, containerId: Int) {
        // Removes the ID wherever it sits in the stack and hides regardless of position; an
        // emptied list stays in the map.
        idsByContainer[containerId]?.removeIf { it == uniqueId }
        busyIndicatorViewWithSwipeRefreshLayoutService.dismiss(uniqueId, containerId)
    }

    /**
     * Shows or hides an indicator for the given component.
     *
     * @param[touTvViewModelBase] component that requires a busy indicator.
     * @param[isBusy] when true, an indicator will be shown. It will be hidden otherwise.
     */
    override fun setBusy(touTvViewModelBase: ComponentViewModel, isBusy: Boolean) {
        if (isBusy) {
            // Tying the entry to disposeOnDetach releases the indicator when the component
            // detaches.
            show(touTvViewModelBase.stringify()).addTo(touTvViewModelBase.disposeOnDetach)
        } else {
            dismiss(touTvViewModelBase.stringify())
        }
    }

    /**
     * Dismisses [uniqueId] from [containerId] only if it is the last one added to that container.
     */
    private fun releaseIfTopmost(uniqueId: String, containerId: Int) {
        idsByContainer[containerId]?.let {
            // An empty stack or an ID below the top leaves the indicator shown, and the ID stays
            // in the stack.
            if (it.lastOrNull() == uniqueId) {
                dismiss(uniqueId, containerId)
            }
        }
    }

    /**
     * Gets a disposable entry for the specified [uniqueId] and [containerId].
     *
     * @return a disposable entry.
     */
    private fun entryFor(uniqueId: String, containerId: Int): Disposable =
        entriesById.getOrPut("$containerId:$uniqueId") {
            object : Disposable {
                override fun dispose() {
                    // Release runs before the entry is forgotten; after removal, a later show for
                    // this ID builds a fresh entry.
                    releaseIfTopmost(uniqueId, containerId)
                    entriesById.remove("$containerId:$uniqueId")
                }
            }
        }

    /**
     * Moves the specified [uniqueId] to the top of the stack of the container.
     */
    private fun addToContainer(uniqueId: String, containerId: Int) {
        val ids: MutableList<String> =
            idsByContainer.get(containerId)?.let {
                // Dropping any earlier copy keeps each ID at most once per container: [a, b]
                // followed by showing a gives [b, a].
                it.removeIf { it.equals(uniqueId) }
                it.add(uniqueId)
                it
            } ?: mutableListOf(uniqueId)
        idsByContainer[containerId] = ids
    }
}
