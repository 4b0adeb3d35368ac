package cardbase

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import animation.ZoomAnimation
import app.tv.glow.GlowDrawable

/**
 * A focusable TV card: it grows and glows while it holds the focus and shrinks back when it loses
 * it. Subclasses give the two animations, the view the glow surrounds, and bind their item.
 */
abstract class BaseCardView(context: Context) : FrameLayout(context) {

    init {
        isFocusable = true
        isFocusableInTouchMode = true
    }

    /** Back to the resting size. */
    abstract fun getScaleIn(): ZoomAnimation

    /** Grown, while focused. */
    abstract fun getScaleOut(): ZoomAnimation

    abstract fun getViewToApplyGlow(): View

    abstract fun bindItem(value: Any?)

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        startAnimation(if (gainFocus) getScaleOut() else getScaleIn())
        background = if (gainFocus) GlowDrawable(resources, getViewToApplyGlow()) else null
    }
}
