/*
 * One browse menu entry with a target url, an optional image and background, and child entries
 * that form a nested tree.
 */
package browse.menu

import app.content.model.BackgroundModel
import app.content.model.Image

data class BrowseMenuItem(
    val title: String,
    val image: Image? = null,
    val url: String,
    val subMenuItems: List<BrowseMenuItem> = emptyList(),
    val background: BackgroundModel? = null
)
