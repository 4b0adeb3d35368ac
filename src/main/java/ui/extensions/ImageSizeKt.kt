package ui.extensions

import app.content.model.ImageSize
import component.resources.DimenResources

/**
 * The height dimension resource of a logo drawn at this size, as LogoImageView picks it.
 */
val ImageSize.dimension: Int
    get() = when (this) {
        ImageSize.BIGGER -> DimenResources.HEIGHT_BIGGER
        ImageSize.SMALLER -> DimenResources.HEIGHT_SMALLER
        ImageSize.NORMAL -> DimenResources.HEIGHT_DEFAULT
    }
