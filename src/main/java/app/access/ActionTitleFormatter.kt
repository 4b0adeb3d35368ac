package app.access

import app.content.model.Action

/**
 * Utility for formatting action titles.
 */
object ActionTitleFormatter {

    /**
     * Joins the titles of selected actions with a separator.
     *
     * @param actions All available actions
     * @param selectedKeys Keys of the selected actions
     * @param separator Separator to use (default: ", ")
     * @return The titles of the selected actions joined with the separator
     */
    fun joinTitles(
        actions: List<Action>,
        selectedKeys: List<String>,
        separator: String = ", "
    ): String {
        // Keys with no matching action are dropped, and the first action with a given key supplies
        // the title.
        return selectedKeys.mapNotNull { key ->
            actions.firstOrNull { it.key == key }?.title
        }.toList().joinToString(separator)
    }
}
