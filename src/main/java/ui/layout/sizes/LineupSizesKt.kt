/*
 * Computes card pixel sizes for lineups. It scales a base width and a ratio-dependent height by a
 * per-layout factor.
 */
package ui.layout.sizes

import android.content.res.Resources
import app.content.base.CardDimension
import app.content.model.ContentItem
import app.content.model.ImageRatio
import app.content.model.LineupLayout
import app.ui.lineup.cardHeightRes
import contentutils.aspectRatioOf
import design.DimenResources

/**
 * Each dimension is multiplied by factor, then truncated toward zero by toInt.
 */
fun toPixelSize(resources: Resources, ratio: ImageRatio, factor: Float = 1F) =
    CardDimension(
        width = (resources.getDimensionPixelOffset(DimenResources.cardWidth) * factor).toInt(),
        height = (resources.getDimensionPixelOffset(ratio.cardHeightRes) * factor).toInt(),
    )


private fun layoutScale(layoutType: LineupLayout): Float {
    return when (layoutType) {
        // Gives a factor of 2.15, so a 200px base width becomes about 430px.
        LineupLayout.SWIMLANE2X -> 215f / 100f
        // Gives 1.15 × 0.5, about 0.575, so a 200px base becomes roughly 115px before truncation.
        LineupLayout.SWIMLANECIRCLE -> (115f / 100f) * 0.5f
        else -> 1f
    }
}

fun sizeForLayout(resources: Resources, ratio: ImageRatio, layoutType: LineupLayout): CardDimension {
    var factor = layoutScale(layoutType)
    return toPixelSize(resources, ratio, factor)
}

/**
 * Works like sizeForLayout, but takes the ratio and layout from the lineup item itself.
 */
fun sizeForLineup(resources: Resources, lineup: ContentItem.ContentItemContent): CardDimension {
    var ratio = lineup.aspectRatioOf()
    var factor = layoutScale(lineup.layoutType)
    return toPixelSize(resources, ratio, factor)
}
