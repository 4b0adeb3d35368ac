/*
 * Immutable search result. image and airDate may be absent and default to null, and isCompleted
 * defaults to false.
 */
package app.search

import app.content.model.Image
import app.content.model.LineupItemType
import app.content.model.Tier
import java.time.Instant

data class SearchItem(
    val title: String,
    val infoTitle: String?,
    val type: LineupItemType,
    val tier: Tier,
    val image: Image? = null,
    val url: String,
    val airDate: Instant? = null,
    val isCompleted: Boolean = false,
)
