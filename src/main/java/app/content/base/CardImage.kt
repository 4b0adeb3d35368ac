/*
 * Pairs an optional image URL with an aspect ratio and size.
 */
package app.content.base

import app.content.model.ImageRatio

data class CardImage(
	val imageUrl: String? = null,
	val dimensionRatio: ImageRatio,
	val enforcedDimension: CardDimension,
)
