/*
 * Describes one lineup row as an immutable value, with optional images, sponsors, styling, calls
 * to action and a PagedLineupItem page of nested results.
 */
package ui

import app.content.model.BackgroundModel
import app.content.model.CallToAction
import app.content.model.Image
import app.content.model.SponsorGroup

/**
 * Only the four image properties lack defaults, so a caller must always pass them; every other
 * property falls back to null. The custom toString leaves equals, hashCode and copy generated.
 */
data class LineupItem(
    val title: String? = null,
    val key: String? = null,
    val sponsors: SponsorGroup? = null,
    val backgroundImage: Image?,
    val networkImage: Image?,
    val cardImage: Image?,
    val logoImage: Image?,
    val items: PagedLineupItem? = null,
    val background: BackgroundModel? = null,
    val callToActions: CallToAction? = null,
    val cardImageType: String? = null){

    // Printed under the name "LineupItemPagedLineup" rather than the class name.
    override fun toString(): String =
        "LineupItemPagedLineup(title=$title, key=$key, sponsors=$sponsors, backgroundImage=$backgroundImage, " +
            "networkImage=$networkImage, cardImage=$cardImage, logoImage=$logoImage, items=$items, " +
            "background=$background, callToActions=$callToActions, cardImageType=$cardImageType)"
}
