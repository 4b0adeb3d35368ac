/*
 * Groups a titled set of lineups with optional logo, background, sponsors, action filters and
 * calendar day filters; only title and lineups are required.
 */
package event

import app.content.model.Action
import app.content.model.ContentItem
import app.content.model.Image
import app.content.model.SponsorGroup

data class SolsaRo (
    val title: String,
    val logo: Image? = null,
    val backgroundImage: Image? = null,
    val sponsors: SponsorGroup? = null,
    val filters: List<Action>? = null,
    val calendarFilters: List<CalendarFilter>? = null,
    val lineups: List<ContentItem>
)
