/*
 * Serializable row state: an optional Key and lineup items, empty by default.
 */
package app.rows

import app.content.model.LineupItem
import app.model.BaseModel
import java.io.Serializable

data class RecommendationsRowState(
    val Key: String? = null,
    val items: List<LineupItem> = emptyList()
): BaseModel(), Serializable
