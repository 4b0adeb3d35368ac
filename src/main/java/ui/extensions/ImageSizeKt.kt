package ui.extensions

import app.content.model.ImageSize
import component.resources.DimenResources

/** The height resource of a logo shown at this size (as the logo view sizes it). */
val ImageSize.dimension: Int
    get() = when (this) {
        ImageSize.BIGGER -> DimenResources.HEIGHT_BIGGER
        ImageSize.SMALLER -> DimenResources.HEIGHT_SMALLER
        else -> DimenResources.HEIGHT_DEFAULT
    }
