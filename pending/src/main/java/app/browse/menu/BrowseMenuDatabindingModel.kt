package app.browse.menu

/**
 * Every list defaults to empty, so any section can be left out.
 */
data class BrowseMenuDatabindingModel(
    val types: List<BrowseCategoryCellModel> = emptyList(),
    val networks: List<BrowseNetworkCellModel> = emptyList(),
    val subjects: List<BrowseSubjectCellModel> = emptyList(),
    val genres: List<BrowseGenreCellModel> = emptyList()
)
