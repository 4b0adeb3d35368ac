package tv.tou.android.video.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import tv.tou.android.video.PlayerStringResources

class PlayPauseLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    /**
     * Forward animation goes from 0 to animation frames count,
     * backward animation goes from animation frames count to 0.
     */
    enum class Direction {
        FORWARD,
        BACKWARD
    }

    private var startFrame: Int = -1
    private var endFrame: Int = -1
    private var direction = Direction.FORWARD
    private val playDescription = context.getString(PlayerStringResources.playContentDescription)
    private val pauseDescription = context.getString(PlayerStringResources.pauseContentDescription)

    /**
     * The given listener does not run on click. A click calls playAnimation(), and the listener fires on each
     * animation end. Every call adds another animator listener, so earlier listeners keep firing.
     * Passing null still leaves clicks calling playAnimation().
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener?) {
        super.setOnClickListener { playAnimation() }

        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                onClickListener?.onClick(this@PlayPauseLottieAnimationView)
            }
        })
    }

    private fun updateContentDescription() {
        // Progress 0 shows the play description. Any other progress shows pause.
        contentDescription = if (progress == 0f) playDescription else pauseDescription
    }

    private fun playToDirection(direction: Direction) {
        // -1 marks the range as unset. The frame range is captured from the current min/max frames
        // on the first call only.
        if (startFrame == -1 || endFrame == -1) {
            startFrame = minFrame.toInt()
            endFrame = maxFrame.toInt()

            setMinAndMaxFrame(startFrame, endFrame)
            setMinAndMaxProgress(0F, 1F)
        }

        // reverseAnimationSpeed() is called only when the sign of speed opposes the requested direction.
        when (direction) {
            Direction.FORWARD -> {
                frame = startFrame
                progress = 0f
                if(speed < 0f) {
                    reverseAnimationSpeed()
                }
            }
            Direction.BACKWARD -> {
                frame = endFrame
                progress = 1f
                if(speed > 0f) {
                    reverseAnimationSpeed()
                }
            }
        }
    }

    fun playBackward() {
        direction = Direction.BACKWARD
        playToDirection(direction)
        // Runs after progress is set. Backward starts at progress 1, giving the pause description.
        // Forward starts at 0, giving play.
        updateContentDescription()
    }

    fun playForward() {
        direction = Direction.FORWARD
        playToDirection(direction)
        updateContentDescription()
    }
}
