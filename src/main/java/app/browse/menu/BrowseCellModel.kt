/*
 * Models the browse menu cells as a closed set of variants. Each variant passes its key up to
 * KeyedItem and carries a navigation URL. Network and subject cells derive their display flags
 * from an optional logo and title, and a logo always wins over the title.
 */
package app.browse.menu

import app.content.model.ImageSize
import app.keys.KeyedItem
import ui.extensions.dimension

sealed class BrowseCellModel(
    key: String?,
    open val navigationUrl: String
) : KeyedItem(key) {
    data class BrowseNetworkCellModel(
        override val key: String?,
        val title: String?,
        val logoUrl: String?,
        override val navigationUrl: String,
        val imageSize: ImageSize = ImageSize.NORMAL,
        val backgroundModel: CellBackground
    ) : BrowseCellModel(key, navigationUrl) {
        /**
         * A null title reads as an empty string, so views never receive null.
         */
        val titleOrEmpty: String
            get() = title.orEmpty()

        val imageSizeDimension: Int
            get() = imageSize.dimension

        /**
         * Set once at construction from logoUrl, and an empty string counts as no logo.
         */
        val logoPresent = !logoUrl.isNullOrEmpty()
        /**
         * For example, a null logoUrl with title "News" gives true, while any non-empty logoUrl
         * gives false.
         */
        val showTitle = !logoPresent && !title.isNullOrEmpty()
    }

    /**
     * subGenres defaults to an empty list, so a genre built without sub-genres still has a
     * non-null list.
     */
    data class BrowseGenreCellModel(
        override val key: String?,
        val title: String,
        val subGenres: List<BrowseSubGenreCellModel> = emptyList(),
        override val navigationUrl: String
    ) : BrowseCellModel(key, navigationUrl)

    data class BrowseSubGenreCellModel(
        override val key: String?,
        val title: String,
        override val navigationUrl: String
    ) : BrowseCellModel(key, navigationUrl)

    data class BrowseCategoryCellModel(
        override val key: String?,
        val title: String,
        val imageUrl: String?,
        override val navigationUrl: String
    ) : BrowseCellModel(key, navigationUrl)

    data class BrowseSubjectCellModel(
        override val key: String?,
        val title: String?,
        val logoUrl: String?,
        val logoSize: ImageSize = ImageSize.NORMAL,
        override val navigationUrl: String
    ) : BrowseCellModel(key, navigationUrl) {
        val titleOrEmpty: String
            get() = title.orEmpty()

        val logoDimension: Int
            get() = logoSize.dimension

        /**
         * Uses the same empty-or-null rule as the network cell's logoPresent.
         */
        val logoPresent = !logoUrl.isNullOrEmpty()
        val showTitle = !logoPresent && !title.isNullOrEmpty()
    }
}
