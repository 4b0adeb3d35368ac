/*
 * Groups the category, network, subject and genre cell lists for the browse menu; each list
 * defaults to empty, so the model can be built with only some of them.
 */
package app.browse.menu

import app.browse.menu.BrowseCellModel.BrowseCategoryCellModel
import app.browse.menu.BrowseCellModel.BrowseGenreCellModel
import app.browse.menu.BrowseCellModel.BrowseNetworkCellModel
import app.browse.menu.BrowseCellModel.BrowseSubjectCellModel

data class BrowseMenuDatabindingModel(
    val types: List<BrowseCategoryCellModel> = emptyList(),
    val networks: List<BrowseNetworkCellModel> = emptyList(),
    val subjects: List<BrowseSubjectCellModel> = emptyList(),
    val genres: List<BrowseGenreCellModel> = emptyList()
)
