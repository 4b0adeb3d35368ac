/*
 * Models a background gradient as one of three closed variants. All of them give their colors and
 * center point through the same getters, so callers can handle any variant without casting.
 */
package app.content.model

sealed class GradientModel {
    abstract fun getColors(): List<Int>

    abstract fun getGradientCenterX(): Float

    abstract fun getGradientCenterY(): Float

    data class LinearGradientModel(
        private val colors: List<Int>,
        private val gradientCenterX: Float,
        private val gradientCenterY: Float,
    ) : GradientModel() {
        override fun getColors(): List<Int> {
            return colors
        }

        override fun getGradientCenterX(): Float {
            return gradientCenterX
        }

        override fun getGradientCenterY(): Float {
            return gradientCenterY
        }
    }

    /**
     * Only the radial variant adds a radius, which it exposes as a public property rather than
     * through the base getters.
     */
    data class RadialGradientModel(
        private val colors: List<Int>,
        private val gradientCenterX: Float,
        private val gradientCenterY: Float,
        val gradientRadius: Float,
    ) : GradientModel() {
        override fun getColors(): List<Int> {
            return colors
        }

        override fun getGradientCenterX(): Float {
            return gradientCenterX
        }

        override fun getGradientCenterY(): Float {
            return gradientCenterY
        }
    }

    /**
     * A single shared instance that stands for no gradient: it has no colors and returns -1 for
     * both center coordinates.
     */
    object EmptyGradient : GradientModel() {
        override fun getColors(): List<Int> {
            return emptyList()
        }

        override fun getGradientCenterX(): Float {
            return -1f
        }

        override fun getGradientCenterY(): Float {
            return -1f
        }
    }
}
