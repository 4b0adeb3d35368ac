/*
 * Holds the display data for one search result; badge and airDateText stay null unless a caller
 * supplies them.
 */
package search

import app.content.model.Badge
import app.content.model.LineupItemType

data class SearchItemUIState(
    val title: String,
    val infoTitle: String?,
    val type: LineupItemType,
    val imageUrl: String?,
    val url: String,
    val shouldShowPremiumTag: Boolean,
    val isContentLocked: Boolean,
    val badge: Badge? = null,
    val airDateText: String? = null,
)
