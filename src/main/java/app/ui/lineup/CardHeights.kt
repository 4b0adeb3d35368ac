package app.ui.lineup

import app.content.model.ImageRatio
import tv.tou.android.R

/**
 * The card height of a lineup row for the ratio of its images: posters and squares have their
 * own sizes, every 16:9 kind shares one.
 */
val ImageRatio.cardHeightRes: Int
    get() = when (this) {
        ImageRatio.POSTER -> R.dimen.card_size_poster
        ImageRatio.SQUARE -> R.dimen.card_size_square
        else -> R.dimen.lineup_card_height
    }
