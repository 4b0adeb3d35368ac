/*
 * Extends the live-event time bar so that one thumb view in the parent follows the seek position
 * while the user drags. It takes the same path as the seek-thumbnail time bar: ids from XML in
 * init, view lookup on attach, position to a fraction of the last duration, and fraction to an x
 * inset by half the thumb width. Unlike that bar, the thumb is clamped to this bar's own
 * horizontal span, not to bound views.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.syvetro.fx.player.skins.views.LiveEventTimeBar
import app.gesture.TimeBarSeekListener
import tv.tou.android.video.R
import tv.tou.android.video.VideoStyleableIds

class TimeToEdgeLiveEventTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LiveEventTimeBar(context, attrs, defStyleAttr) {

    private var halfThumbWidth: Float = 0f
    /**
     * Null until setDuration is called, which makes every progress 0.
     */
    private var duration: Long? = null
    private val attributes: AttributeSet?
    private var thumbResId: Int = View.NO_ID
    private var thumbView: View? = null

    init {
        attributes = attrs
        readAttributes()
        loadThumbMargin()
        setUpPositionListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Looked up on attach from the parent's subtree; moves seen before then find no thumb and
        // do nothing.
        resolveThumbView()
    }

    override fun setDuration(durationInput: Long) {
        duration = durationInput
        super.setDuration(durationInput)
    }

    private fun resolveThumbView() {
        if (thumbResId != View.NO_ID) {
            thumbView = (parent as? View)?.findViewById(thumbResId)
        }
    }

    private fun positionToProgress(position: Long): Float {
        val duration = duration
        // E.g. position 45000 with duration 90000 gives 0.5.
        return duration?.let {
            position.toFloat() / it
        } ?: 0f
    }

    private fun progressToX(progress: Float): Float {
        val x = this.x + halfThumbWidth
        val endX = this.x + width - halfThumbWidth
        return x + (endX - x) * progress
    }

    private fun setUpPositionListener() {
        addSeekListener(
            TimeBarSeekListener(
                seekMoveListener = { position: Long ->
                    val progress: Float = positionToProgress(position)
                    thumbView?.let {
                        positionThumb(it, progress)
                    }
                }
            )
        )
    }

    private fun loadThumbMargin() {
        halfThumbWidth =
            resources.getDimensionPixelSize(R.dimen.thumbWidth).toFloat() / 2.0f
    }

    /**
     * Without XML attributes the id stays NO_ID and no thumb is ever tracked.
     */
    private fun readAttributes() {
        attributes?.also {
            val a = context.obtainStyledAttributes(
                it,
                VideoStyleableIds.timeToEdgeLiveEventTimeBar
            )
            thumbResId =
                a.getResourceId(VideoStyleableIds.timeToEdgeLiveEventTimeBarThumb, View.NO_ID)
            a.recycle()
        }
    }

    /**
     * E.g. bar x 10, width 100 and a 20 px thumb give limits 10 to 90, so a point of 105 puts the
     * thumb's left edge at 90.
     */
    private fun positionThumb(thumbView: View, progress: Float) {
        // Skips a thumb not yet measured, whose width is still 0.
        if (thumbView.width == 0) {
            return
        }
        val position = progressToX(progress)
        val startX = this.x
        val endX: Float = (this.x + this.width) - thumbView.width
        thumbView.x = (position - thumbView.width / 2).coerceIn(startX, endX)
    }
}
