// Stand-in for com.rd PageIndicatorView (the library is not served): the dots under a pager, one per
// page, the selected one filled; only the members the app calls.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

class PageIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0xFFFFFFFF.toInt() }
    private val radius = 4 * resources.displayMetrics.density

    private var count = 0
    private var selection = 0

    fun setCount(count: Int) {
        this.count = count
        invalidate()
    }

    fun setSelection(position: Int) {
        selection = position
        invalidate()
    }

    fun setSelected(position: Int) = setSelection(position)

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until count) {
            paint.style = if (i == selection) Paint.Style.FILL else Paint.Style.STROKE
            canvas.drawCircle(radius * (1 + 3 * i), height / 2f, radius, paint)
        }
    }
}
