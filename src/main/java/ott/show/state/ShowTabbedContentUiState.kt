package ott.show.state

import app.content.ShowLineup
import app.content.model.ContentType
import app.content.model.Tier

/** One content of the show in its tabbed row: its header, its season tabs and their lineups, the user's tier. */
data class ShowTabbedContentUiState(
    val header: ShowUiState.HeaderState,
    val contentType: ContentType,
    val seasons: List<ViewData>?,
    val lineups: List<ShowLineup>,
    val tier: Tier,
)
