/*
 * Extends the Material bottom sheet behaviour with a lock flag. While the flag is set, touch and
 * nested-scroll callbacks no longer reach the base behaviour, so the sheet cannot be dragged or
 * flung. State changes are ignored while locked too. Locking first collapses the sheet and then
 * sets the flag, while unlocking only clears it.
 */
package com.syvetro.fx.cast.ui.castcontroller

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V>{

  /**
   * Read by every override below; when true, each one returns false or does nothing instead of
   * delegating to BottomSheetBehavior.
   */
  private var locked = false

  constructor() : super()
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

  override fun onStartNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    directTargetChild: View,
    target: View,
    axes: Int,
    type: Int
  ): Boolean {
    if (!locked) {
      return super.onStartNestedScroll(
        coordinatorLayout,
        child,
        directTargetChild,
        target,
        axes,
        type
      )
    }

    return false
  }

  override fun onStopNestedScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    type: Int
  ) {
    if (!locked) {
      super.onStopNestedScroll(coordinatorLayout, child, target, type)
    }
  }

  override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
    if (!locked) {
      return super.onInterceptTouchEvent(parent, child, event)
    }

    return false
  }

  /**
   * While locked, every requested state is dropped, whether the request comes from a gesture or
   * from calling code.
   */
  override fun setState(state: Int) {
    if (!locked) {
      return super.setState(state)
    }
  }

  fun setLocked(value: Boolean) {
    // The collapse has to happen before locked is set, because setState ignores every call once
    // the flag is true; reversing the two lines would leave the sheet where it was.
    if (value) {
      state = STATE_COLLAPSED
    }
    locked = value
  }

  override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
    if (!locked) {
      return super.onTouchEvent(parent, child, event)
    }

    return false
  }

  override fun onNestedPreFling(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    velocityX: Float,
    velocityY: Float
  ): Boolean {
    if (!locked) {
      return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY)
    }

    return false
  }

  override fun onNestedPreScroll(
    coordinatorLayout: CoordinatorLayout,
    child: V,
    target: View,
    dx: Int,
    dy: Int,
    consumed: IntArray,
    type: Int
  ) {
    if (!locked) {
      super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
    }
  }
}
