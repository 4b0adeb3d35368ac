/*
 * Keeps this layout hidden until a delay has passed after show(), so if hide() is called within
 * that delay it never appears. show() posts one delayed runnable, and both hide() and detaching
 * from the window cancel it. The scheduled flag tracks whether a show is pending. When the
 * runnable fires, the layout becomes visible and, if blocking is on, clickable, so it takes
 * touches instead of letting them reach views below.
 */
package tv.tou.android.busyindicator.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.resources3.StyleableAttrIds

@Suppress("unused")
class BusyIndicatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var blockingUserInteractions = true
    private var showDelay = 500L

    /**
     * Set while a show is pending, so repeated show() calls post only one runnable.
     */
    private var scheduled = false

    private val showRunnable = Runnable { showAfterDelay(this) }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.busyIndicatorLayout,
            defStyleAttr,
            0
        ).apply {
            try {
                blockingUserInteractions = getBoolean(StyleableAttrIds.blockingUserInteractions, true)
                showDelay = getInteger(StyleableAttrIds.showDelay, 500).toLong()
            } finally {
                recycle()
            }
        }
    }

    private fun showAfterDelay(layout: BusyIndicatorLayout) {
        layout.let {
            it.scheduled = false
            visibility = VISIBLE
            isClickable = blockingUserInteractions
        }
    }

    fun hide() {
        scheduled = false
        removeCallbacks(showRunnable)
        visibility = HIDDEN_VISIBILITY
    }

    fun show() {
        if (!scheduled) {
            postDelayed(showRunnable, showDelay)
            scheduled = true
        }
    }

    /**
     * Read only when the delayed show runs, so a change affects the next display.
     */
    fun setBlockingUserInteractions(blocking: Boolean) {
        blockingUserInteractions = blocking
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(showRunnable)
        scheduled = false
    }

    companion object {
        private const val HIDDEN_VISIBILITY = GONE
    }
}
