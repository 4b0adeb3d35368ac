/*
 * A ContentCollection whose init block sets it up as a category item titled Live, tagged tabbed,
 * with no guid.
 */
package live2

import app.content2.BrowseItem
import app.content2.ContentCollection

class LiveNavItem : ContentCollection() {
    init {
        title = "Live"
        category = "Live"
        itemType = BrowseItem.ItemType.CATEGORY
        keywords.addKeywords("tabbed")
        guid = null
    }

    companion object
}
