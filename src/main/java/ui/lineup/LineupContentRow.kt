/*
 * A keyed header row that carries a ContentItem and has an empty header name. Equality adds the
 * item to the parent's comparison of key, id, header and items, and the hash folds it in the same
 * way.
 */
package ui.lineup

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ObjectAdapter
import app.content.model.ContentItem

class LineupContentRow(
    key: String?,
    adapter: ObjectAdapter,
    private val lineup: ContentItem,
) : KeyedHeaderRow(key, adapter, HeaderItem("")) {

    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is LineupContentRow &&
                lineup == other.lineup
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + lineup.hashCode()
        return result
    }
}
