/*
 * Maps an integer toolbar configuration value to a computed toolbar height.
 */
package theme

interface ToolbarSizer {
    fun computeToolbarHeight(toolbarConfig: Int): Int
}
