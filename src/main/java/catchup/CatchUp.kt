/*
 * Data class holding a read-only list of content items for catch-up lineups.
 */
package catchup

import app.content.model.ContentItem

data class CatchUp(val lineups: List<ContentItem>)
