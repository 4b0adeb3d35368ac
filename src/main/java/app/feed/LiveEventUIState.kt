/*
 * Lists the sections of a live-event page: a header, the current event with its play controls, and
 * recommendations. Each section is keyed by the default key of its instance.
 */
package app.feed

import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.Keyed
import app.pageheader.PageHeaderUiState

sealed class LiveEventUIState : Keyed {
    override val key: String get() = Keyed.KeyedDefaults.defaultKey(this)
    data class HeaderUIState(val header: PageHeaderUiState) : LiveEventUIState()
    data class CurrentLiveEventUIState(
        val backgroundImage: Image?,
        val currentEvent: LiveEventInfoUIState,
        val playUIState: LiveEventPlayUIState,
    ) : LiveEventUIState() {
        // A badge or an air-date label alone is enough to make this true.
        val hasLiveContent: Boolean
            get() = currentEvent.badge != null || playUIState.airDateText != null
    }
    data class RecommendationsUIState(
        val recommendations: ContentItem.ContentItemContent?
    ) : LiveEventUIState()
}
