/*
 * Fades pages in and out and keeps them in place, then hands each page to a subclass hook.
 */
package pagetransform2

import android.view.View

abstract class BaseFadeTransformer :
    PageTransformerHook {
    override fun transformPage(page: View, position: Float) {
        // Position 0 matches the first branch. At 0.25, alpha is 0.75 and translationX is a
        // quarter page leftward, which offsets the page's own scroll.
        when (position) {
            in 0f..1f -> {
                page.alpha = 1 - position
                page.translationX = -position * page.width
            }
            in -1f..0f -> {
                page.alpha = 1 + position
                page.translationX = -position * page.width
            }
            else -> {
                page.alpha = 0f
                page.translationX = 0f
            }
        }
        // Runs last, so a subclass can override these values.
        applyTransformation(page, position)
    }
    /**
     * With width 1000 and position 0.4, translationX is 200.
     */
    protected fun View.fadeView(pageWidth: Int, position: Float) {
        this.alpha = 1f
        this.translationX = (pageWidth * 0.5 * position).toFloat()
    }
}
