package uihelpers

import android.content.Context
import android.view.animation.DecelerateInterpolator
import android.widget.Scroller

/**
 * Scroller that the carousel pagers take through setScroller: every page change lasts the same
 * time as the carousel pages' scale animations, whatever distance the pager asks for.
 */
class ViewPagerScroller(context: Context) : Scroller(context, DecelerateInterpolator()) {

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
        super.startScroll(startX, startY, dx, dy, PAGE_SCROLL_DURATION_MS)
    }

    override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int) {
        super.startScroll(startX, startY, dx, dy, PAGE_SCROLL_DURATION_MS)
    }

    private companion object {
        const val PAGE_SCROLL_DURATION_MS = 300
    }
}
