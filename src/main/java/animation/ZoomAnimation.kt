/*
 * Scales a view between two factors over a set duration and, on each frame, shrinks chosen child
 * views by the inverse factor so they keep their on-screen size. The companion builds 200 ms zooms
 * from a zoom factor, init applies duration, pivot and fill-after, and applyTransformation
 * computes each frame's matrix.
 */
package animation

import android.view.View
import android.view.animation.ScaleAnimation
import android.view.animation.Transformation

class ZoomAnimation(private val view: View,
                    duration: Long,
                    private val fromX: Float,
                    private val toX: Float,
                    private val fromY: Float,
                    private val toY: Float,
                    private val pivotX: Float = 0.5f,
                    private val pivotY: Float = 0.5f,
                    pivotXType: Int = RELATIVE_TO_SELF,
                    pivotYType: Int = RELATIVE_TO_SELF,
                    private val nonScalingViews: List<View>? = null
) : ScaleAnimation(fromX, toX, fromY, toY, pivotXType, pivotX, pivotYType,
    pivotY) {

    companion object {
        /**
         * Starts enlarged and settles to normal size: with the default factor 0.134 the scale runs
         * from 1.134 down to 1.
         */
        fun zoomOut(view: View,
                    nonScalingViews: List<View>? = null,
                    pivotX: Float = 0.5f,
                    pivotY: Float = 0.5f,
                    zoomFactor: Float = 0.134f
        ): ZoomAnimation {

            return ZoomAnimation(
                view = view,
                duration = 200,
                fromX = 1 + zoomFactor,
                toX = 1f,
                fromY = 1 + zoomFactor,
                toY = 1f,
                pivotX = pivotX,
                pivotY = pivotY,
                nonScalingViews = nonScalingViews
            )
        }

        fun zoomIn(view: View,
                   nonScalingViews: List<View>? = null,
                   pivotX: Float = 0.5f,
                   pivotY: Float = 0.5f,
                   zoomFactor: Float = 0.134f
        ): ZoomAnimation {

            return ZoomAnimation(
                view = view,
                duration = 200,
                fromX = 1f,
                toX = 1 + zoomFactor,
                fromY = 1f,
                toY = 1 + zoomFactor,
                pivotX = pivotX,
                pivotY = pivotY,
                nonScalingViews = nonScalingViews
            )
        }
    }

    init {
        this.setDuration(duration)
        this.view.pivotX = this.pivotX
        this.view.pivotY = this.pivotY
        // Keeps the final scale applied after the animation ends instead of snapping back.
        this.fillAfter = true
    }

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation between the two ends, held at exactly 1 when both ends are 1; e.g.
        // from 1.134 to 1 at interpolatedTime 0.5 gives 1.067.
        val scaleX = if (fromX == 1f && toX == 1f) 1f else fromX + (toX - fromX) * interpolatedTime
        val scaleY = if (fromY == 1f && toY == 1f) 1f else fromY + (toY - fromY) * interpolatedTime

        if (this.pivotX == 0f && pivotY == 0f) {
            t.matrix.setScale(scaleX, scaleY)
        } else {
            // Pivot fractions become pixels here: a 200-pixel-wide view with pivotX 0.5 scales
            // about x = 100.
            t.matrix.setScale(scaleX, scaleY, this.view.width * this.pivotX, this.view.height * pivotY)
        }

        // Counter-scale these views so they keep their size while the parent zooms
        nonScalingViews?.forEach {
            // At scale 1.067 a child gets 0.937, and pivot 0 anchors its top-left corner.
            it.scaleX = 1/scaleX
            it.pivotX = 0f

            it.scaleY = 1/scaleY
            it.pivotY = 0f
        }
    }
}
