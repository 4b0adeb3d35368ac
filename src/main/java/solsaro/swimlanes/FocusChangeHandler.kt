package solsaro.swimlanes

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.content.model.ContentItem
import app.content.model.LineupItem
import contentutils.contentItemsOf

internal class FocusChangeHandler(
    private val focusedKey: MutableState<String?>,
    private val item: LineupItem,
    private val selectedKey: MutableState<String?>,
    private val lineupItems: List<ContentItem>
) {
    fun onFocusChanged(focusState: FocusState) {
        // When focused, selectedKey is set to the key of the first lineup item whose
        // contentItemsOf() holds this item's key. If none holds it, selectedKey becomes null.
        if (focusState.isFocused) {
            focusedKey.value = item.key
            val k = item.key
            val firstWith = lineupItems.firstOrNull { contentItem ->
                contentItem.contentItemsOf().any { subItem ->
                    subItem.key == k
                }
            }
            val foundWithFirstOf = firstWith?.key
            selectedKey.value = foundWithFirstOf
        } else {
            // Both keys are cleared only if this item still owns focusedKey, so a key already set
            // by another item is left intact.
            if (focusedKey.value == item.key) {
                focusedKey.value = null
                selectedKey.value = null
            }
        }
    }
}
