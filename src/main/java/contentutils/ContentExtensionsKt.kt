/*
 * Pulls lineup items and image ratios out of ContentItem variants, with empty-list and 16:9
 * defaults for the rest.
 */
package contentutils

import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupItem
import app.content.model.LineupLayout

/**
 * Any variant other than these three yields an empty list.
 */
internal fun ContentItem.contentItemsOf(): List<LineupItem> {
    return when (this) {
        is ContentItem.PersonalizedLineup -> items
        is ContentItem.CarouselItem -> items
        is ContentItem.ContentItemContent -> items
        else -> emptyList()
    }
}

internal fun List<ContentItem>.indexOfEpisodeItem(): Int? {
    val index = indexOfFirst { it is ContentItem.ContentItemContent }
    // Turns the -1 from indexOfFirst into null when no ContentItemContent is present.
    return if (index == -1) null else index
}

internal fun ContentItem.aspectRatioOf(): ImageRatio {
    return when (this) {
        is ContentItem.PersonalizedLineup -> ratio
        is ContentItem.CarouselItem -> {
            when (layoutType) {
                // SWIMLANE2X carousels always get 16:9 and ignore their own ratio.
                LineupLayout.SWIMLANE2X -> ImageRatio.SIXTEEN_BY_NINE
                else -> ratio
            }
        }
        is ContentItem.ContentItemContent -> ratio
        else -> ImageRatio.SIXTEEN_BY_NINE
    }
}
