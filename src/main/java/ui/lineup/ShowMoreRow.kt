/*
 * A keyed header row that holds a show-more header state and has an empty header name. It equals
 * another row only when the parent's key, id, header and items match and the header states are
 * equal.
 */
package ui.lineup

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import ott.android.component.shared.show.views.state.OttShowMoreHeaderUiState

class ShowMoreRow(
    key: String?,
    adapter: ObjectAdapter,
    val moreHeader: OttShowMoreHeaderUiState
) : KeyedHeaderRow(key, adapter, HeaderItem("")) {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is ShowMoreRow &&
                moreHeader == other.moreHeader
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + moreHeader.hashCode()
        return result
    }
}
