package solsaro.swimlanes

import androidx.compose.runtime.MutableState
import v3.J_2

/** Scrolls the list to position zero. */
internal class ScrollToSelected(
    private val focusedKey: MutableState<String?>,
    private val listState: J_2,
    private val onScrolled: () -> Unit,
    private val onNotScrolled: () -> Unit,
) {
    /**
     * Nothing is scrolled while no key is focused or while m() returns zero; onNotScrolled runs in
     * that case and onScrolled is skipped.
     */
    suspend fun run() {
        if (focusedKey.value == null || listState.m() == 0) {
            onNotScrolled()
            return
        }
        listState.x(0, 0)
        onScrolled()
    }
}
