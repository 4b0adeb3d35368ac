/*
 * Holds the bound state of a toolbar in edit mode: the label with the selected count, whether
 * delete is enabled, and the background color. Cancel and delete clicks are relayed to callbacks
 * that callers register under a string id. Each button has its own map of callbacks. Registering
 * an id that already exists replaces its callback, and the matching unregister method removes it.
 * updateToolBarConfig also pushes the resolved color id to the status bar provider.
 */
package tv.tou.android.shared.toolbar.viewmodels

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import ott.android.component.shared.viewmodels.ComponentViewModel
import app.resources3.StringIds
import app.resources2.ResourceProvider
import theme.ColorThemeProvider
import theme.ToolbarSizer
import java.util.concurrent.ConcurrentHashMap

class ToolbarEditModeViewModel(
    appContext: Context,
    private val resourcesService: ResourceProvider,
    private val mainStatusBarService: ColorThemeProvider,
    private val toolbarService: ToolbarSizer,
) : ComponentViewModel(appContext) {

    val numItemsSelectedStr = ObservableField<String>()
    val deleteEnabled = ObservableBoolean()
    val backgroundColor = ObservableInt()
    /**
     * Concurrent maps let callers register or unregister while a notify loop iterates, without a
     * ConcurrentModificationException.
     */
    private val cancelButtonClickedListeners = ConcurrentHashMap<String, () -> Unit>()
    private val deleteButtonClickedListeners = ConcurrentHashMap<String, () -> Unit>()

    init {
        // Starts with the same label that updateNumberOfItemsSelected(0) produces.
        val selectedString = "0 ${resourceService.getString(StringIds.selectedSingular)}"
        numItemsSelectedStr.set(selectedString)
    }

    private fun notifyCancelButtonClicked() {
        // Callbacks run in the map's iteration order, not in registration order.
        cancelButtonClickedListeners.values.forEach {
            it.invoke()
        }
    }

    private fun notifyDeleteButtonClicked() {
        deleteButtonClickedListeners.values.forEach {
            it.invoke()
        }
    }

    fun onCancelButtonClicked() {
        notifyCancelButtonClicked()
    }

    fun onDeleteButtonClicked() {
        notifyDeleteButtonClicked()
    }

    fun registerToCancelButtonClicked(uniqueId: String, onCancelButtonClicked: () -> Unit) {
        // A second registration with the same uniqueId overwrites the first callback.
        cancelButtonClickedListeners[uniqueId] = onCancelButtonClicked
    }

    fun registerToDeleteButtonClicked(uniqueId: String, onDeleteButtonClicked: () -> Unit) {
        deleteButtonClickedListeners[uniqueId] = onDeleteButtonClicked
    }

    /**
     * Resets the count to zero, which also disables delete.
     */
    fun resetState() {
        updateNumberOfItemsSelected(0)
    }

    fun unregisterFromCancelButtonClicked(uniqueId: String) {
        cancelButtonClickedListeners.remove(uniqueId)
    }

    fun unregisterFromDeleteButtonClicked(uniqueId: String) {
        deleteButtonClickedListeners.remove(uniqueId)
    }

    fun updateNumberOfItemsSelected(numberOfItems: Int) {
        val selectedStrId =
            if (numberOfItems <= 1) StringIds.selectedSingular else StringIds.selectedPlural
        val selectedStr = resourceService.getString(selectedStrId)
        numItemsSelectedStr.set("$numberOfItems $selectedStr")
        // Delete is enabled only when at least one item is selected.
        deleteEnabled.set(numberOfItems > 0)
    }

    fun updateToolBarConfig(toolbarConfig: Int) {
        // The value from computeToolbarHeight is used as a resource id, both for the color lookup
        // and for the status bar color.
        val backgroundColorResId = toolbarService.computeToolbarHeight(toolbarConfig)
        backgroundColor.set(resourcesService.getInteger(backgroundColorResId))
        mainStatusBarService.setColor(backgroundColorResId)
    }
}
