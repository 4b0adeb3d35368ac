/*
 * Adds accessibility semantics that give an element a spoken label and a row position in a
 * single-column collection.
 */
package solsaro.swimlanes

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.collectionItemInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

internal fun Modifier.addAccessibilityIndexedSemantics(label: String, currentIndex: Int) =
    this.semantics {
        contentDescription = label
        // The zero-based currentIndex becomes a one-based row, so index 0 is reported as row 1.
        collectionItemInfo = CollectionItemInfo(
            rowIndex = currentIndex + 1,
            columnIndex = 1,
            rowSpan = 1,
            columnSpan = 1
        )
    }
