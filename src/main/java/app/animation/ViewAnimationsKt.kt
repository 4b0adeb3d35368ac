/*
 * Extension functions that animate a View's height and top padding with integer ValueAnimators,
 * and start zoom animations built by ZoomAnimation. Each int animator pushes every frame's value
 * into the view through a private helper; the height animation first waits for layout via
 * doWhenLaidOut, while the padding animation starts at once.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View
import animation.ZoomAnimation
import ui.extensions.doWhenLaidOut

fun View.animateHeight(
    height: Int,
    duration: Long = 200L,
) {
    doWhenLaidOut {
        // A view already at the target height gets no animator, e.g. 300 to 300 returns here.
        if (getHeight() == height) {
            return@doWhenLaidOut
        }
        with(ValueAnimator.ofInt(getHeight(), height)) {
            setDuration(duration)
            addUpdateListener {
                applyAnimatedHeight(this@animateHeight, it)
            }
            start()
        }
    }
}

private fun applyAnimatedHeight(
    view: View,
    animation: ValueAnimator,
) {
    // The cast holds because the animator was built with ofInt; reassigning the layout params
    // makes the view lay out again at the new height.
    val value = animation.animatedValue as Int
    val layoutParams = view.getLayoutParams()
    layoutParams.height = value
    view.setLayoutParams(layoutParams)
}
fun View.animateTopPaddingTo(value: Int) {
    if (getPaddingTop() == value) return
    with(ValueAnimator.ofInt(getPaddingTop(), value)) {
        addUpdateListener {
            updatePaddingTop(this@animateTopPaddingTo, it)
        }
        setDuration(200)
        start()
    }
}

private fun updatePaddingTop(view: View, valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Int
    // Only the top padding follows the animation; left, right and bottom are set to 0 on every
    // frame.
    view.setPadding(0, value, 0, 0)
}

fun View.zoomIn(
    pivotX: Float,
    pivotY: Float,
    zoomFactor: Float,
) {
    // The animation that ZoomAnimation returns is started on this same view.
    ZoomAnimation.zoomIn(
        view = this,
        pivotX = pivotX,
        pivotY = pivotY,
        zoomFactor = zoomFactor,
    ).also(this::startAnimation)
}

fun View.zoomOut(
    pivotX: Float,
    pivotY: Float,
    zoomFactor: Float,
) {
    ZoomAnimation.zoomOut(
        view = this,
        pivotX = pivotX,
        pivotY = pivotY,
        zoomFactor = zoomFactor,
    ).also(this::startAnimation)
}
