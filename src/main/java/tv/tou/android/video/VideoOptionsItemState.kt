/*
 * Holds observable state for one options-menu entry: a checked flag plus icon and text resource
 * ids, each a read-only StateFlow that the owning view model updates through its setter.
 */
package tv.tou.android.video

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import playback.model.MenuItemBase

class VideoOptionsItemState(private val itemClicked: () -> Unit) : MenuItemBase() {

    private val _checked = MutableStateFlow(false)
    val checked: StateFlow<Boolean> = _checked.asStateFlow()

    private val _iconResId = MutableStateFlow(0)
    val iconResIdFlow: StateFlow<Int> = _iconResId.asStateFlow()

    private val _textResId = MutableStateFlow(0)
    val textResIdFlow: StateFlow<Int> = _textResId.asStateFlow()

    fun onItemClick() {
        // enabled is inherited from MenuItemBase, and a click on a disabled item is dropped
        // silently.
        if (enabled.value) {
            itemClicked.invoke()
        }
    }

    fun setTextResId(value: Int) {
        _textResId.value = value
    }

    fun setIconResId(value: Int) {
        _iconResId.value = value
    }

    fun setChecked(value: Boolean) {
        _checked.value = value
    }
}
