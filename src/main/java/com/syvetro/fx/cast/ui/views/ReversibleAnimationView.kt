/*
 * A Lottie view that plays its animation forward or backward within a recorded frame range. When
 * the preceding change came from a click, setDirection animates from the current frame toward the
 * matching end. Otherwise it jumps straight to that end frame, and every visibility change repeats
 * this jump.
 */
package com.syvetro.fx.cast.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.airbnb.lottie.LottieAnimationView

class ReversibleAnimationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

  enum class Direction {
    FORWARD,
    BACKWARD
  }

  /**
   * A value of -1 means not yet recorded; both values are captured from the view's frame range on
   * the first setDirection call and then kept.
   */
  private var minFrame = -1
  private var maxFrame = -1

  private var direction: Direction? = null
  /**
   * Set by the wrapped click listener and cleared at the end of every setDirection, so only the
   * first setDirection after a click animates.
   */
  private var clicked = false

  fun setDirection(direction: Direction) {
    this.direction = direction

    if (minFrame == -1 || maxFrame == -1) {
      minFrame = getMinFrame().toInt()
      maxFrame = getMaxFrame().toInt()
    }

    if (clicked) {
      val speed: Float = when (direction) {
        Direction.FORWARD -> {
          setMinFrame(getFrame())
          setMaxFrame(maxFrame)

          1f
        }
        Direction.BACKWARD -> {
          setMinFrame(minFrame)
          setMaxFrame(getFrame())

          -1f
        }
      }

      setSpeed(speed)
      playAnimation()
    } else {
      applyFrameRange()
    }

    clicked = false
  }

  private fun applyFrameRange() {
    val direction = this.direction ?: return

    if (minFrame != -1 && maxFrame != -1) {
      cancelAnimation()
      setMinFrame(minFrame)
      setMaxFrame(maxFrame)

      val frame = when (direction) {
        Direction.FORWARD -> maxFrame
        Direction.BACKWARD -> minFrame
      }

      setFrame(frame)
    }
  }

  override fun onVisibilityChanged(changedView: View, visibility: Int) {
    applyFrameRange()
    super.onVisibilityChanged(changedView, visibility)
  }

  override fun setOnClickListener(l: OnClickListener?) {
    super.setOnClickListener { _ ->
      clicked = true
      return@setOnClickListener l?.onClick(this@ReversibleAnimationView) ?: Unit
    }
  }
}
