/*
 * Wraps one featured lineup item with optional title, images, sponsors and recommendations; only
 * title has a default.
 */
package app.live

import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup

data class LiveEvent(
    val title: String? = null,
    val backgroundImage: Image?,
    val logoImage: Image?,
    val sponsors: SponsorGroup?,
    val event: LiveLineupItem,
    val recommendations: ContentItem.ContentItemContent?
)
