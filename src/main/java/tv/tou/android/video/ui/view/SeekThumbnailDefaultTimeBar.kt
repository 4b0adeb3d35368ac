/*
 * Extends the player's default time bar so that, while the user drags a seek, one or two thumbnail
 * views in the parent follow the scrub position. Init reads the thumb and bound view ids from XML
 * attributes, loads half the thumb width and registers a seek-move listener; the views themselves
 * are looked up from the parent on attach. Each move turns the position into a fraction of the
 * last duration given to setDuration, maps that fraction to an x along this bar, and moves each
 * thumb there, clamped by the bound views.
 */
package tv.tou.android.video.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.syvetro.fx.player.skins.views.PlayerDefaultTimeBar
import app.gesture.TimeBarSeekListener
import tv.tou.android.video.R
import tv.tou.android.video.VideoStyleableIds

class SeekThumbnailDefaultTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PlayerDefaultTimeBar(context, attrs, defStyleAttr) {

    /**
     * Null until setDuration runs; until then every progress is 0.
     */
    private var duration: Long? = null
    private var primaryThumbView: View? = null
    private var secondaryThumbView: View? = null
    private var startBoundView: View? = null
    private var endBoundView: View? = null
    /**
     * Kept for readAttributes, so it is assigned in init before that call.
     */
    private val attributes: AttributeSet?
    private var primaryThumbResId = View.NO_ID
    private var secondaryThumbResId: Int = View.NO_ID
    private var startBoundResId: Int = View.NO_ID
    private var endBoundResId: Int = View.NO_ID
    /**
     * Half the thumbWidth dimension, used to inset both ends of the track so progress 0 and 1 stay
     * half a thumb inside the bar.
     */
    private var halfThumbWidth: Float = 0.0f

    init {
        attributes = attrs
        readAttributes()
        loadThumbMargin()
        // The listener is added before the thumb views exist; moves seen before attach find null
        // views and are ignored.
        setUpPositionListener()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        resolveThumbViews()
        resolveBoundViews()
    }

    private fun resolveThumbViews() {
        if (primaryThumbResId != View.NO_ID) {
            // Searches the parent's subtree; an id with no match leaves the field null and that
            // thumb is skipped.
            primaryThumbView = (parent as? View)?.findViewById(primaryThumbResId)
        }

        if (secondaryThumbResId != View.NO_ID) {
            secondaryThumbView = (parent as? View)?.findViewById(secondaryThumbResId)
        }
    }

    private fun resolveBoundViews() {
        if (startBoundResId != View.NO_ID) {
            startBoundView = (parent as? View)?.findViewById(startBoundResId)
        }

        if (endBoundResId != View.NO_ID) {
            endBoundView = (parent as? View)?.findViewById(endBoundResId)
        }
    }

    override fun setDuration(durationInput: Long) {
        duration = durationInput
        super.setDuration(durationInput)
    }

    /**
     * E.g. position 30000 with duration 120000 gives 0.25.
     */
    private fun positionToProgress(position: Long): Float {
        val duration = duration
        return duration?.let {
            position.toFloat() / it
        } ?: 0f
    }

    /**
     * Maps progress to a point in the parent's coordinates, inset at both ends: x 10, width 100
     * and halfThumbWidth 8 give a range of 18 to 102, so progress 0.5 gives 60.
     */
    private fun progressToX(progress: Float): Float {
        val x = this.x + halfThumbWidth
        val endX = this.x + width - halfThumbWidth
        return x + (endX - x) * progress
    }

    private fun setUpPositionListener() {
        addSeekListener(
            TimeBarSeekListener(
                seekMoveListener = { position ->
                    val progress = positionToProgress(position)
                    primaryThumbView?.let { positionThumb(it, progress) }
                    secondaryThumbView?.let { positionThumb(it, progress) }
                }
            )
        )
    }

    private fun loadThumbMargin() {
        halfThumbWidth =
            resources.getDimensionPixelSize(R.dimen.thumbWidth).toFloat() / 2.0f
    }

    private fun readAttributes() {
        attributes?.also {
            val a = context.obtainStyledAttributes(
                it,
                VideoStyleableIds.seekThumbnailDefaultTimeBar
            )
            primaryThumbResId =
                a.getResourceId(VideoStyleableIds.seekThumbnailDefaultTimeBarPrimaryThumb, View.NO_ID)
            secondaryThumbResId =
                a.getResourceId(VideoStyleableIds.seekThumbnailDefaultTimeBarSecondaryThumb, View.NO_ID)
            startBoundResId =
                a.getResourceId(VideoStyleableIds.seekThumbnailDefaultTimeBarStartBound, View.NO_ID)
            endBoundResId = a.getResourceId(VideoStyleableIds.seekThumbnailDefaultTimeBarEndBound, View.NO_ID)
            a.recycle()
        }
    }

    // Keeps the thumb between the bound views, or within its parent when a bound is missing.
    private fun positionThumb(thumbView: View, progress: Float) {
        // A thumb not yet measured has width 0 and is left where it is.
        if (thumbView.width == 0) {
            return
        }
        val position = progressToX(progress)
        val parentView = thumbView.parent as ViewGroup
        val startX = startBoundView?.x ?: 0f
        // The furthest left edge that still keeps the thumb's right edge at the end bound's right
        // side, or at the parent's width.
        val endX = (endBoundView?.let { it.x + it.width } ?: parentView.width.toFloat()) - thumbView.width
        // Centres the thumb on the point; the half width uses integer division, so a 41 px thumb
        // is shifted 20 px.
        thumbView.x = (position - thumbView.width / 2).coerceIn(startX, endX)
    }
}
