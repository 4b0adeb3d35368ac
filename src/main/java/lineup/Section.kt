/*
 * Holds one titled section: optional logo, background, header actions and sponsors, its content
 * lineups, and whether it shows ads.
 */
package lineup

import app.content.model.ActionItem
import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup

data class Section(
    val title: String,
    val logo: Image? = null,
    val backgroundImage: Image? = null,
    val headerCallToActions: List<ActionItem>? = null,
    val sponsors: SponsorGroup? = null,
    val lineups: List<ContentItem>,
    val hasAds: Boolean,
)
