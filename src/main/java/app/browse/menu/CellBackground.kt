/*
 * Describes a cell's background as a linear gradient, a radial gradient over color ints, or one
 * solid color.
 */
package app.browse.menu

import androidx.annotation.ColorInt

sealed class CellBackground {
    data class LinearGradient(
        @ColorInt val colors: List<Int>
    ) : CellBackground()

    data class RadialGradient(
        @ColorInt val colors: List<Int>,
        val gradientRadiusPercent: Float,
        val x: Float,
        val y: Float
    ) : CellBackground()

    data class SimpleColorBackground(@ColorInt val color: Int) : CellBackground()
}
