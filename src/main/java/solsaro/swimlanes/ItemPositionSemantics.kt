/*
 * Writes a one-based row position in a single-column collection into a semantics receiver.
 */
package solsaro.swimlanes

import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collectionItemInfo

internal class ItemPositionSemantics(private val index: Int) {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        // The stored index 0 is reported as row 1, and every item sits in column 1 with single
        // spans.
        semantics.collectionItemInfo = CollectionItemInfo(
            rowIndex = index + 1,
            columnIndex = 1,
            rowSpan = 1,
            columnSpan = 1
        )
    }
}
