/*
 * Layout resource ids that the adapter compares against item layout ids to choose a binding.
 */
package navigation

import app.resources3.AppResourceIds

object ViewTypeIds {
    val carouselViewType = AppResourceIds.carousel_item
    val tileViewType = AppResourceIds.tile_item
}
