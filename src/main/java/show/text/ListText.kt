/*
 * Joins menu rows into one comma-separated string, using resource strings for item rows and
 * literal text for text rows; an empty list gives an empty string.
 */
package show.text

import android.content.Context

class ListText(private val items: List<MenuRow>) : ContextText() {

    override fun resolveText(context: Context): String {
        return items.joinToString(", ") { item ->
            when (item) {
                is MenuRow.MenuRowItem -> context.resources.getString(item.resId)
                is MenuRow.MenuRowText -> item.text
            }
        }
    }
}
