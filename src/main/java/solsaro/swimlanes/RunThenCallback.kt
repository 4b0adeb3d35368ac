/*
 * Runs the before action first, then hands the stored item to onClick.
 */
package solsaro.swimlanes

import app.content.model.LineupItem

internal class RunThenCallback(
    private val before: () -> Unit,
    private val onClick: (LineupItem) -> Unit,
    private val item: LineupItem
) {

    fun runThenCallback() {
        before()
        onClick(item)
    }
}
