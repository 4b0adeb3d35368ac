/*
 * Shows a label with a current value resource. setValue stores the value and rebuilds a two-row
 * list of label then value, and performClick runs the click callback only while enabled.
 */
package playback.model

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import show.text.ContextText
import show.text.ListText
import show.text.MenuRow

/**
 * Value menu item showing its label and current value
 */
class ValueMenuItem(
    val iconRes: Int,
    val labelRes: Int,
    private val itemClicked: () -> Unit,
) : MenuItemBase() {
    /**
     * Starts at 0, and items stay empty until the first setValue, so the row list is blank before
     * then.
     */
    private val valueState = MutableStateFlow(0)
    val value: StateFlow<Int> = valueState.asStateFlow()

    private val itemsState = MutableStateFlow<ContextText>(
        ListText(emptyList<MenuRow>())
    )
    val items: StateFlow<ContextText> = itemsState.asStateFlow()

    fun setValue(value: Int) {
        valueState.value = value
        updateItems()
    }

    fun performClick() {
        if (enabled.value) {
            itemClicked()
        }
    }

    private fun updateItems() {
        itemsState.value = ListText(
            listOf(
                MenuRow.MenuRowItem(labelRes),
                MenuRow.MenuRowItem(value.value)
            )
        )
    }
}
