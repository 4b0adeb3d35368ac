/*
 * Animation listener that shows the view while an animation runs and applies the requested
 * visibility once it finishes.
 */
package player.ui

import android.view.View
import android.view.animation.Animation

internal class ViewVisibilityAnimationListener(
    private val view: View,
    private val visibilityOnAnimationEnd: Int
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = visibilityOnAnimationEnd
        // Clearing the animation drops the fillAfter end frame, so only the new visibility
        // determines what is shown.
        view.clearAnimation()
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
