package app.header

import app.content.model.ContentItem
import ui.LineupItem

/**
 * Converts a ContentItem.ContentItemContent to a Header object.
 *
 * @return The Header object representing the content item content.
 */

fun ContentItem.ContentItemContent.toHeaderFromTile(): Header {
    // A missing sponsors wrapper becomes an empty list, never null.
    return Header(
        title = title,
        logo = logo,
        icon = icon,
        sponsors = sponsors?.primProgramSponsor.orEmpty(),
    )
}

/**
 * Converts a PersonalizedLineup to a Header.
 *
 * @return The Header object converted from the PersonalizedLineup.
 */
fun ContentItem.PersonalizedLineup.toHeaderFromSection(): Header {
    // Only the title is carried over; logo, icon and sponsors keep their defaults.
    return Header(
        title = title
    )
}

/**
 * Converts the LineupItem to a Header.
 *
 * @return The Header object converted from the LineupItem.
 */
fun LineupItem.toHeaderFromItem(shouldExtractHeader: Boolean): Header {
    return Header(
        title = if (shouldExtractHeader) {
            title
        }
        else {
            ""
        }
    )
}
