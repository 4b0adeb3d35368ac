/*
 * Closed set of backgrounds: a linear or radial gradient over color ints, or one plain color.
 */
package app.content.base

sealed class Background {
	data class LinearGradient(
		val colors: List<Int>
	) : Background()
	
	data class RadialGradient(
		val colors: List<Int>,
		val gradientRadiusPercent: Float,
		val x: Float,
		val y: Float,
	) : Background()
	
	data class PlainColorBackground(
		val color: Int
	) : Background()
}
