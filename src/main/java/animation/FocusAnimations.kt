package animation

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.resources.AnimationIds

/** The animations a focusable card runs on its root when it gains (show) or loses (hide) focus. */
object FocusAnimations {

    fun createShowAnimation(view: View): Animation =
        AnimationUtils.loadAnimation(view.context, AnimationIds.showAnimation)

    fun createHideAnimation(view: View): Animation =
        AnimationUtils.loadAnimation(view.context, AnimationIds.hideAnimation)
}
