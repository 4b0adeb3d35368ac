/*
 * A titled, keyed list of lineup items, with an optional network logo and feed type.
 */
package app.live

import app.content.model.EventType
import app.content.model.Image

data class LiveLineup(
    val title: String,
    val key: String,
    val items: List<LiveLineupItem>,
    val networkLogo: Image?,
    val feedType: EventType?
)
