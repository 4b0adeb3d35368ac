/*
 * Leanback ArrayObjectAdapter of ShowMoreItem rows: getItemAt gives null for an index out of range
 * or an entry of another type, and setContent replaces every item with no diff callback.
 */
package navigation3

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.Presenter
import app.content.items.ShowMoreItem
import uihelpers.items

class NavigationObjectAdapter(presenter: Presenter) : ArrayObjectAdapter(presenter) {

    fun getItemAt(position: Int) = items().getOrNull(position) as? ShowMoreItem

    fun setContent(content: List<ShowMoreItem>) = setItems(content, null)

}
