package com.syvetro.fx.widgets

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import java.util.concurrent.ConcurrentHashMap

/**
 * A [TextView] that notifies registered listeners whenever its text becomes
 * ellipsized or stops being ellipsized.
 *
 * This view is similar in appearance as the `maxLines` property on a [TextView].
 *
 * @attr ref R.styleable.ExpandableTextView_duration How long the expand/collapse animation
 * should take.
 */
internal class ExpandableTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    var animationDuration: Int = 0

    private var ellipsized: Boolean = false
    private var previousText: CharSequence? = null

    private var isExpanded: Boolean = false
    private var isAnimating: Boolean = false

    /**
     * A concurrent map lets listeners be added while notifyListeners iterates.
     */
    private var expandListeners = ConcurrentHashMap<String, (Boolean) -> Unit>()
    private var collapseListeners = ConcurrentHashMap<String, (Boolean) -> Unit>()
    private var ellipsizedListeners = ConcurrentHashMap<String, (Boolean) -> Unit>()

    private fun setEllipsized(value: Boolean) {
        // Listeners fire only on an actual change, not on every refresh.
        if (ellipsized != value) {
            ellipsized = value
            notifyListeners(ellipsizedListeners, value)
        }
    }

    private val expandInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    private val collapseInterpolator: TimeInterpolator = AccelerateDecelerateInterpolator()
    private var initialMaxLines = getMaxLines()

    init {

        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.ExpandableTextView,
                0,
                0
            )

            try {
                // The default is 400 when the attribute is absent. Without attrs, the duration
                // stays 0.
                animationDuration =
                    typedArray.getInt(R.styleable.ExpandableTextView_duration, 400)
            } finally {
                // Recycling happens in finally, so the array is released even if reading fails.
                typedArray.recycle()
            }
        }
        /**
         * TextView layout only happens when the View has been layout out,
         * i.e. it's `mLayout` property is not `null`.
         *
         * If we haven't been laid out yet, listen to when we get laid out
         * and THEN refresh
         */

        if (ViewCompat.isLaidOut(this) && !this.isLayoutRequested()) {
            refreshEllipsized(this)
        } else {
            this.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // The listener removes itself first so the refresh runs only after the first
                    // layout.
                    view.removeOnLayoutChangeListener(this)
                    refreshEllipsized(this@ExpandableTextView)
                }
            })
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With maxLines 0 and the view collapsed and not animating, the height is forced to
        // exactly 0. initialMaxLines is read only once, at construction.
        val realTargetHeight = if (initialMaxLines == 0 && !isExpanded && !isAnimating) {
            // Replace height in overrides with our own.
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY)
        } else {
            // Use regular heightMeasureSpec
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpec, realTargetHeight)
    }

    private fun updateEllipsized() {
        val layout = this.layout ?: return

        val lines: Int = layout.lineCount
        // Only the last line is checked. Text with no lines counts as not ellipsized.
        val ellipsisCount = if (lines > 0) layout.getEllipsisCount(lines - 1) else 0
        setEllipsized(ellipsisCount > 0)
    }

    /**
     * Sets the text and refreshes the ellipsized state when the text differs
     * from the previously set one.
     *
     * @param text The text to set.
     */
    override fun setText(text: CharSequence?, type: BufferType?) {
        super.setText(text, type)
        // Null or empty text changes neither previousText nor the ellipsized state.
        if (text == null || text.isEmpty()) {
            //early exit
            return
        }
        // A refresh happens only when previousText is empty or lacks the new text's first 10
        // characters. For example, if the new text is "Hello world again", the prefix is "Hello
        // worl"; if previousText already contains it, nothing is refreshed.
        if (this.previousText.isNullOrEmpty() ||
            this.previousText?.contains(text.subSequence(0, minOf(10, text.length)).toString()) == false
        ) {
            this.previousText = text
            updateEllipsized()
        }
    }

    private fun <T> notifyListeners(
        listeners: ConcurrentHashMap<String, (T) -> Unit>,
        newValue: T,
    ) {
        listeners.entries.forEach {
            it.value.invoke(newValue)
        }
    }

    companion object {
        fun refreshEllipsized(view: ExpandableTextView) {
            view.updateEllipsized()
        }
    }

    /**
     * Registering again with the same uniqueId replaces the earlier listener.
     */
    fun addEllipsizedListener(uniqueId: String, onIsEllipsizedChanged: (Boolean) -> Unit) {
        ellipsizedListeners[uniqueId] = onIsEllipsizedChanged
    }
}
