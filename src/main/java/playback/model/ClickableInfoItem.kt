/*
 * Holds one selectable quality option. setSelected records the selection and rebuilds a four-row
 * text list whose first row is the radio selected or unselected string. performClick forwards to
 * the click callback only while the inherited enabled state is true.
 */
package playback.model

import androidx.annotation.StringRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import show.text.ContextText
import show.text.ListText
import show.text.MenuRow
import tv.tou.android.video.PlayerStringResources

/**
 * Quality option menu item with a selectable state
 */
class ClickableInfoItem(
    @StringRes private val headerRes: Int,
    @StringRes titleRes: Int,
    @StringRes descriptionRes: Int,
    private val itemClicked: () -> Unit,
) : MenuItemBase() {
    val descriptionRes: Int = descriptionRes
    val titleRes: Int = titleRes

    private val selectedState = MutableStateFlow(false)
    val selected: StateFlow<Boolean> = selectedState.asStateFlow()

    /**
     * This stays an empty list until the first setSelected call, so a new item shows no rows.
     */
    private val itemsState = MutableStateFlow<ContextText>(
        ListText(emptyList<MenuRow>())
    )
    val items: StateFlow<ContextText> = itemsState.asStateFlow()

    fun setSelected(isSelected: Boolean) {
        selectedState.value = isSelected
        updateItems()
    }

    fun performClick() {
        if (enabled.value) {
            itemClicked()
        }
    }

    /**
     * The rows are always radio state, header, title and description, in that order; when selected
     * is true, radioSelected comes first.
     */
    private fun updateItems() {
        val radioButtonRes = if (selected.value) {
            PlayerStringResources.radioSelected
        } else {
            PlayerStringResources.radioUnselected
        }

        itemsState.value = ListText(
            listOf(
                MenuRow.MenuRowItem(radioButtonRes),
                MenuRow.MenuRowItem(headerRes),
                MenuRow.MenuRowItem(titleRes),
                MenuRow.MenuRowItem(descriptionRes)
            )
        )
    }
}
