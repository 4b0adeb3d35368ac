/*
 * Holds one collection's display data as an immutable value: title, description, four images,
 * sponsors, a header item, ui.LineupItem rows, related content, actions and an ad flag.
 */
package ui

import app.content.model.Action
import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup

/**
 * All twelve properties are nullable with no defaults, so every constructor call passes each one;
 * only toString replaces the generated members.
 */
data class ContentCollection(
    val title: String?,
    val description: String?,
    val backgroundImage: Image?,
    val networkImage: Image?,
    val cardImage: Image?,
    val logoImage: Image?,
    val sponsors: SponsorGroup?,
    val header: ContentItem?,
    val content: List<LineupItem>?,
    val contents: ContentItem.ContentItemContent?,
    val actions: List<Action>?,
    val hasAds: Boolean?
) {
    // Printed under the name "Collection" rather than the class name.
    override fun toString(): String =
        "Collection(title=$title, description=$description, backgroundImage=$backgroundImage, " +
            "networkImage=$networkImage, cardImage=$cardImage, logoImage=$logoImage, sponsors=$sponsors, " +
            "header=$header, content=$content, contents=$contents, actions=$actions, hasAds=$hasAds)"
}
