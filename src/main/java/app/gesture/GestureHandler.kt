/*
 * Turns scale and tap gestures from Android's detectors into calls on listener lambdas, kept under
 * string keys in concurrent maps. A pinch is judged only when it ends: its scale factor must
 * differ from 1 by more than the threshold, and its direction picks the zoom-in or zoom-out
 * listeners. The other gesture callbacks do nothing and report the event as not consumed.
 */
package app.gesture

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/**
 * GestureHandler that's aware of multiple gesture listeners to notify.
 *
 * @param pinchThresholdFactor the absolute value (positive or negative) threshold of the scale factor that
 * must be surpassed, to filter intended pinch-out or pinch-in results.
 */
open class GestureHandler(
    private var pinchThresholdFactor: Float = 0.2f
) : ScaleGestureDetector.OnScaleGestureListener, GestureDetector.OnGestureListener {
    /**
     * String keys let callers replace or remove a listener, and a ConcurrentHashMap can change
     * while its listeners are being notified.
     */
    val zoomInListeners = ConcurrentHashMap<String, () -> Unit>()
    val zoomOutListeners = ConcurrentHashMap<String, () -> Unit>()

    val tapListeners = ConcurrentHashMap<String, () -> Unit>()

    private fun isPinchBeyondThreshold(scaleFactor: Float, scaleFactorThreshold: Float): Boolean {
        // With a threshold of 0.2, a factor of 1.3 gives 0.3 and passes, while 0.9 gives 0.1 and
        // is ignored.
        return abs(scaleFactor - 1) > scaleFactorThreshold
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }


    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        return
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // Returning true lets the detector keep tracking the gesture through to onScaleEnd.
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        val isBeyondThreshold = isPinchBeyondThreshold(
            detector.scaleFactor,
            pinchThresholdFactor
        )
        // A factor above 1 means the fingers moved apart, so zoom-in runs; a factor below 1 that
        // passes the threshold runs zoom-out.
        val isPinchOutAction = isBeyondThreshold && (detector.scaleFactor > 1)
        if (isPinchOutAction) {
            zoomInListeners.values.forEach { listener -> listener() }
        } else if (isBeyondThreshold) {
            zoomOutListeners.values.forEach { listener -> listener() }
        }
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
        return
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        tapListeners.values.forEach { listener -> listener() }
        return false
    }

}
