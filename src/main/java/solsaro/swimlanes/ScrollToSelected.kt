package solsaro.swimlanes

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the list to position zero. */
internal class ScrollToSelected(
    private val focusedKey: MutableState<String?>,
    private val listState: LazyListState,
    private val onScrolled: () -> Unit,
    private val onNotScrolled: () -> Unit,
) {
    /**
     * Nothing is scrolled while no key is focused or while the first visible item is already the first; onNotScrolled runs in
     * that case and onScrolled is skipped.
     */
    suspend fun run() {
        if (focusedKey.value == null || listState.firstVisibleItemIndex == 0) {
            onNotScrolled()
            return
        }
        listState.scrollToItem(0, 0)
        onScrolled()
    }
}
