package ui.lineup

import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ObjectAdapter
import uihelpers.items

// Rows are compared by key, row id, header and items, so that rows with the
// same content count as equal when two row lists are diffed.
open class KeyedHeaderRow(
    val key: String?,
    adapter: ObjectAdapter,
    header: HeaderItem? = null
) : ListRow(header, adapter) {

    override fun equals(other: Any?): Boolean {
        return if ( other is KeyedHeaderRow ) {
            val isSameKey = key == other.key
            // id is the row id; the header is compared by its id and d().
            val isSameHeader = ( id == other.id &&
                    headerItem?.id == other.headerItem?.id &&
                    headerItem?.name == other.headerItem?.name )
            // Items are compared as ordered lists, so the same items in a different order make the
            // rows unequal.
            isSameHeader && isSameKey && this.adapter.items() == other.adapter
                .items()
        } else {
            false
        }
    }

    /**
     * Hashes the same fields that equals compares, so equal rows always hash equally.
     */
    override fun hashCode(): Int {
        var result = key?.hashCode() ?: 0
        result = 31 * result + id.hashCode()
        result = 31 * result + (headerItem?.id?.hashCode() ?: 0)
        result = 31 * result + (headerItem?.name?.hashCode() ?: 0)
        result = 31 * result + adapter.items().hashCode()
        return result
    }
}
