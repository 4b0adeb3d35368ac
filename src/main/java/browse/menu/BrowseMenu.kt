/*
 * Groups browse menu entries into four categories; each list is empty by default.
 */
package browse.menu

data class BrowseMenu(
    val types: List<BrowseMenuItem> = emptyList(),
    val genres: List<BrowseMenuItem> = emptyList(),
    val networks: List<BrowseMenuItem> = emptyList(),
    val subjects: List<BrowseMenuItem> = emptyList()
)
