/*
 * Closed set of chaining outcomes, each carrying whether chaining is blocked: play a next item,
 * exit with an item, offer recommended lineup items, or nothing.
 */
package app.veldatec

import app.content.ShowLineupItem
import app.content.model.LineupItem

sealed class VeldaTecAction {
    abstract val blocked: Boolean

    data class Next(
        override val blocked: Boolean,
        val showLineupItem: ShowLineupItem?,
    ) : VeldaTecAction()

    data class Exit(
        override val blocked: Boolean,
        val showLineupItem: ShowLineupItem?,
    ) : VeldaTecAction()

    data class Recommendation(
        override val blocked: Boolean,
        val lineupItems: List<LineupItem>,
    ) : VeldaTecAction()

    data class None(
        override val blocked: Boolean,
    ) : VeldaTecAction()
}
