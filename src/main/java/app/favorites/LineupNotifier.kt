/*
 * Updates a lineup item and reports a Boolean through a callback, or clears the lineup.
 */
package app.favorites

import app.content.model.LineupItem

interface LineupNotifier {

    fun updateLineupItem(lineupItem: LineupItem, callback: (Boolean) -> Unit)

    fun clearLineup()
}
