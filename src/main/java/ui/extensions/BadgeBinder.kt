package ui.extensions

import app.content.model.ImageSize
import component.resources.DimenResources

/**
 * Picks the height of a title or logo image from the size the content asks for.
 */
object BadgeBinder {
    @JvmStatic
    fun getDimenRes(imageSize: ImageSize?): Int = when (imageSize) {
        ImageSize.SMALLER -> DimenResources.HEIGHT_SMALLER
        ImageSize.BIGGER -> DimenResources.HEIGHT_BIGGER
        else -> DimenResources.HEIGHT_DEFAULT
    }
}
