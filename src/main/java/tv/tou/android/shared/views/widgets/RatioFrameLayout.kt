/*
 * A FrameLayout that, when its ratio attribute holds a "width:height" pair, sets its height from
 * the measured width. Without the attribute it measures like a plain FrameLayout.
 */
package tv.tou.android.shared.views.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.resources3.StyleableAttrIds

class RatioFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private var ratioWidth = 0
    private var ratioHeight = 0

    init {
        val a =
            context.obtainStyledAttributes(attrs, StyleableAttrIds.ratioFrameLayout)
        val ratio = a.getString(StyleableAttrIds.ratio)
        // A missing attribute becomes an empty string, which leaves the ratio unset.
        setRatio(ratio?.let {
            it
        } ?: run {
            ""
        })
        a.recycle()
    }

    private fun setRatio(ratio: String) {
        // On empty input ratioWidth stays 0, and onMeasure then uses the normal FrameLayout
        // measurement.
        if (ratio.isEmpty()) return
        // Expects two integers around a colon, for example "16:9" gives ratioWidth 16 and
        // ratioHeight 9.
        val ratioComputed = ratio.split(":")
        this.ratioWidth = ratioComputed[0].toInt()
        this.ratioHeight = ratioComputed[1].toInt()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (this.ratioWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Integer math truncates: a width of 1080 at 16:9 gives 1080 * 9 / 16 = 607.
        val height = width * this.ratioHeight / this.ratioWidth
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
