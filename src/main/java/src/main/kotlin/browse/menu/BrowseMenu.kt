package browse.menu

/**
 * Every list defaults to empty, so an absent section needs no null check.
 */
data class BrowseMenu(
    val types: List<BrowseMenuItem> = emptyList(),
    val genres: List<BrowseMenuItem> = emptyList(),
    val network: List<BrowseMenuItem> = emptyList(),
    val subject: List<BrowseMenuItem> = emptyList()
)
