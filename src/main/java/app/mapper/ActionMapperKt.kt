/*
 * Turns a nullable string into a ChainAction by exact, case-sensitive match; null or unknown text
 * gives NONE.
 */
package app.mapper

import app.content.ChainAction

internal fun String?.toActionType(): ChainAction =
    when (this) {
        "Next" -> ChainAction.NEXT
        "Suggestion" -> ChainAction.SUGGESTION
        "Exit" -> ChainAction.EXIT
        else -> ChainAction.NONE
    }
