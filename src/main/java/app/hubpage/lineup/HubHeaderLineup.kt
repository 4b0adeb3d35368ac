/*
 * Header content for a hub page: a required title, with an optional logo and an optional sponsor
 * group.
 */
package app.hubpage.lineup

import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup

data class HubHeaderLineup(
    val title: String,
    val logo: Image? = null,
    val sponsors: SponsorGroup? = null
) : ContentItem
