package tv.tou.android.shared.views.widgets

import android.content.Context
import android.database.Observable
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.resources3.StyleableAttrIds

/**
 * List that shows all views present in the adapter with no recycling and with [columnCount]
 * columns. Each column is respondsible to compute its own height and the layout of the view will
 * also try to have all columns have the approximately the same height. Every measured view must
 * have its measured height set (measuredHeight != UNDEFINED).
 *
 * This list does not take in consideration the scroll state of the views it contains, meaning if
 * one of the views were to be scrolled, then it would not be shown in the list and a new view would
 * be regenerated from the adapter after a relayout.
 */
class DispersedGridView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : android.view.ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Contains views of the same column and their computed column height.
     */
    private data class ColumnContainerModel(val height: Int, val views: List<View>)

    /**
     * Views come from getView for every position, with no recycling. They replace the grid's views
     * only when notifyDataSetChanged runs.
     */
    abstract class Adapter {

        private val dataObservable = AdapterDataObservable()

        abstract fun getView(parent: ViewGroup, position: Int): View

        abstract fun getItemCount(): Int

        fun notifyDataSetChanged() {
            dataObservable.notifyChanged()
        }

        fun registerDataObserver(observer: DataObserver) {
            dataObservable.registerObserver(observer)
        }

        fun unregisterDataObserver(observer: DataObserver) {
            dataObservable.unregisterObserver(observer)
        }
    }

    /**
     * Number of vertically rendered columns, irrespective to hidden or shown views.
     */
    var columnCount: Int = 1
        set(count) {
            // Clamped to at least 1 so column width and target height never divide by zero.
            field = if (count < 1) 1 else count
        }

    /**
     * Space separation in px between columns.
     */
    var columnSpacerWidth: Int = 0

    /**
     * Space separation in px between rows.
     */
    private var rowSpacing: Int = 0

    private var adapter: Adapter? = null
    private val adapterObserver = object : DataObserver {
        override fun onChanged() {
            removeAllViews()
            addAdapterViews()
            requestLayout()
        }
    }
    /**
     * Contains the column models laid out during [onLayout].
     */
    private val columns = mutableListOf<ColumnContainerModel>()

    /**
     * Color used to draw separation lines between the views.
     */
    private var spacerDrawable: ColorDrawable = TRANSPARENT_DRAWABLE

    init {
        // ViewGroup skips onDraw by default. The row spacers are drawn there, so drawing has to be
        // enabled.
        setWillNotDraw(false)
        val a = context.obtainStyledAttributes(
            attrs,
            StyleableAttrIds.dispersedGridView
        )
        columnSpacerWidth = a.getDimensionPixelSize(
            StyleableAttrIds.columnSpacerWidth,
            0
        )
        columnCount = a.getInt(
            StyleableAttrIds.columnCount,
            1
        )
        rowSpacing = a.getDimensionPixelSize(
            StyleableAttrIds.rowSpacing,
            0
        )
        spacerDrawable = ColorDrawable(
            a.getColor(
                StyleableAttrIds.spacerColor,
                TRANSPARENT_COLOR
            )
        )
        a.recycle()
    }

    private fun addAdapterViews() {
        for (i in 0 until (adapter?.getItemCount() ?: 0)) {
            addView(adapter!!.getView(this, i))
        }
    }

    /**
     * Computes the clipping area of each column.
     */
    private fun computeColumnRects(l: Int, t: Int, r: Int): List<Rect> {
        val columnWidth = computeColumnWidth(r - l)
        val rects = mutableListOf<Rect>()
        // In onLayout, l equals left, so the first column starts at paddingStart in local
        // coordinates. Only left, top and right of each Rect are read.
        var currentOffset = l + paddingStart - left
        for (c in 0 until columnCount) {
            // Add column
            rects.add(
                Rect(
                    currentOffset,
                    t,
                    currentOffset + columnWidth,
                    -1
                )
            )
            // Compute next column clipping rect
            currentOffset += columnWidth + columnSpacerWidth
        }

        return rects
    }

    private fun drawRowSpacer(canvas: Canvas, view: View) {
        spacerDrawable.setBounds(
            view.left,
            view.bottom,
            view.right, view.bottom + rowSpacing
        )
        spacerDrawable.draw(canvas)
    }

    /**
     * Greedy fill: views are added while the column is still shorter than the target, so a column
     * can overshoot it. With a target of 250 and heights of 100 each, three views are taken and
     * the column height is 300.
     */
    private fun collectColumn(startIndex: Int, targetColumnHeight: Float): ColumnContainerModel {
        val children = mutableListOf<View>()
        var portionHeight = 0
        var i = startIndex
        // Add views until the target column height is reached
        while (portionHeight < targetColumnHeight && i < childCount) {
            val child = getChildAt(i)
            portionHeight += child.measuredHeight
            children.add(child)
            i++
        }

        return ColumnContainerModel(
            portionHeight,
            children
        )
    }

    private fun distributeColumns(targetColumnHeight: Float): List<ColumnContainerModel> {
        val columns = mutableListOf<ColumnContainerModel>()
        var startIndex = 0

        for (c in 0 until columnCount) {
            val columnModel = collectColumn(startIndex, targetColumnHeight)
            columns.add(columnModel)
            startIndex += columnModel.views.size
        }

        return columns
    }

    /**
     * Computes the width of a single column for the given total width.
     */
    private fun computeColumnWidth(totalWidth: Int): Int {
        // The paddings and the spacers between columns come off first. For example, a width of
        // 1000, no padding, a spacer of 20 and 3 columns give (1000 - 40) / 3 = 320.
        return (((totalWidth - paddingStart - paddingEnd) - columnSpacerWidth * (columnCount - 1)) / columnCount.toFloat()).toInt()
    }

    /**
     * Ties go to the later column because of >=. There is one spacer above each view plus the top
     * one. For example, a 300px column with 3 views and rowSpacing 8 gives 300 + 4 * 8 = 332.
     */
    private fun computeContentHeight(model: List<ColumnContainerModel>): Int {
        var maxHeight = -1
        var extraRows = 0
        model.forEach {
            if (it.height >= maxHeight) {
                maxHeight = it.height
                extraRows = it.views.count()
            }
        }
        return maxHeight + ((extraRows + 1) * rowSpacing)
    }

    private fun layoutColumn(
        columnContainerModel: ColumnContainerModel, l: Int,
        t: Int, r: Int
    ) {
        // The column begins one rowSpacing below its top, which matches the extra spacer counted
        // in computeContentHeight.
        var offsetY = t + rowSpacing
        val columnWidth = r - l
        for (view in columnContainerModel.views) {
            val viewHeight = view.measuredHeight
            layoutChild(
                view, l, offsetY,
                columnWidth, viewHeight
            )
            offsetY += viewHeight + rowSpacing
        }
    }

    private fun layoutChild(
        view: View, l: Int, t: Int, width: Int,
        height: Int
    ) {
        view.layout(l, t, l + width, t + height)
    }

    fun <T : Adapter> getAdapter(): T? {
        // Returns null when no adapter is set. The cast to T is unchecked.
        return if (adapter is Adapter) adapter as T? else null
    }

    /**
     * Keeps an adapter that is already set and returns it, ignoring the argument in that case.
     */
    fun <T : Adapter> attachAdapter(adapter: T): T {
        if (this.adapter == null) {
            setAdapter(adapter)
        }
        return this.adapter!! as T
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Draw row spacer
            drawRowSpacer(canvas, child)
            // A child sitting directly below the top spacer also gets a band drawn from 0 to
            // rowSpacing above it.
            if (child.top == rowSpacing) {
                spacerDrawable.setBounds(
                    child.left,
                    0,
                    child.right,
                    rowSpacing
                )
                spacerDrawable.draw(canvas)
            }
        }
    }

    /**
     * Relies on columns having been filled by onMeasure, with one entry per column.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val columnTop = t + paddingTop - top
        // Compute columns rects for the views
        val columnRects = computeColumnRects(l, columnTop, r)
        for (c in 0 until columnCount) {
            layoutColumn(
                columns[c], columnRects[c].left, columnRects[c].top,
                columnRects[c].right
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val columnWidth =
            computeColumnWidth(MeasureSpec.getSize(widthMeasureSpec))
        // Each child is measured at a single column's width, using the parent's width mode.
        val widthSpec = MeasureSpec.makeMeasureSpec(
            columnWidth,
            MeasureSpec.getMode(widthMeasureSpec)
        )

        measureChildren(widthSpec, heightMeasureSpec)
        val viewCount = childCount
        var totalHeight = 0
        for (i in 0 until viewCount) {
            totalHeight += getChildAt(i).measuredHeight
        }
        columns.clear()
        // The target height per column is the total child height split evenly. For example, 900px
        // over 3 columns gives 300.
        columns.addAll(distributeColumns(totalHeight.toFloat() / columnCount))
        val height = paddingTop + computeContentHeight(columns) + paddingBottom
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            height
        )
    }

    fun setAdapter(adapter: Adapter) {
        // The previous adapter is detached so its changes no longer add views to this grid.
        if (this.adapter != null) {
            this.adapter!!.unregisterDataObserver(adapterObserver)
        }

        this.adapter = adapter
        adapter.registerDataObserver(adapterObserver)
    }

    companion object {

        const val DEFAULT_SPACING = 8

        private const val TRANSPARENT_COLOR = 0x00000000

        private val TRANSPARENT_DRAWABLE = ColorDrawable(TRANSPARENT_COLOR)

        private class AdapterDataObservable : Observable<DataObserver>() {
            fun notifyChanged() {
                for (o in mObservers) {
                    o.onChanged()
                }
            }
        }

        /**
         * Observer notified when the data of an [Adapter] changes.
         */
        interface DataObserver {
            fun onChanged()
        }
    }
}
