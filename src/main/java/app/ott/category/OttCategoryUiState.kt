package app.ott.category

import app.content.base.Lineup
import app.content.model.ContentItem

/**
 * UiState defines information to be displayed by the category screen.
 */
data class OttCategoryUiState(
    val titleSponsor: OttCategoryTitleSponsorUiState,
    val carouselLineup: ContentItem.CarouselItem?,
    val lineupData: Lineup.LineupData?,
)
