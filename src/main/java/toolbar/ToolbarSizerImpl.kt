package toolbar

import theme.ToolbarSizer
import tv.tou.android.R

/**
 * The toolbar's background colour resource for a toolbar configuration; the toolbar view models
 * paint the toolbar and the status bar with it. Every configuration takes the status bar colour.
 */
class ToolbarSizerImpl : ToolbarSizer {
    override fun computeToolbarHeight(toolbarConfig: Int): Int = R.color.status_bar
}
