package touch

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import app.ui.extensions.dpToPixels

fun View.expandTouchTarget() {
  // Deferred with post so getHitRect runs after layout and sees the real bounds.
  post { expandHitRect() }
}

// Grows the hit rect to at least 48dp in each direction and installs it on the parent
private fun View.expandHitRect() {
  val rect = Rect()

  this.getHitRect(rect)

  val size = context.dpToPixels(48)

  if (size > (rect.bottom - rect.top)) {
    // The +1 covers truncation by toInt: a 96px target over a 40px height gives margin 29, height
    // 98.
    val margin = ((size - (rect.bottom - rect.top)) / 2).toInt() + 1
    rect.top -= margin
    rect.bottom += margin
  }

  if (size > (rect.right - rect.left)) {
    val margin = ((size - (rect.right - rect.left)) / 2).toInt() + 1
    rect.left -= margin
    rect.right += margin
  }

  (this.parent as? View)?.let { it.touchDelegate = TouchDelegate(rect, this) }
}
