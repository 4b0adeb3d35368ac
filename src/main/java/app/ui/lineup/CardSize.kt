package app.ui.lineup

import app.content.model.ImageRatio
import app.ui.res.DimenResources

/**
 * Maps an image ratio to a card-size dimension; both sixteen-by-nine variants and any ratio not
 * listed use the wide size.
 */
fun ImageRatio.cardSize(): Int =
    when(this) {
        ImageRatio.POSTER -> DimenResources.cardSizePoster
        ImageRatio.SIXTEEN_BY_NINE -> DimenResources.cardSizeWide
        ImageRatio.SIXTEEN_BY_NINE_CLEAN -> DimenResources.cardSizeWide
        ImageRatio.SQUARE -> DimenResources.cardSizeSquare
        ImageRatio.CAROUSEL -> DimenResources.cardSizeCarousel
        else -> DimenResources.cardSizeWide
    }
