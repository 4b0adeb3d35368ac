package app.hubpage.lineup

import app.content.model.ActionItem
import app.content.model.ContentItem

/**
 * A class that represents a list of CTA items in the lineup.
 * This class implements the ContentItem interface.
 *
 * @param type The type of the lineup.
 */
data class HubCtasLineup(
    val type: LineupType,
    val actions: List<ActionItem>
) : ContentItem
