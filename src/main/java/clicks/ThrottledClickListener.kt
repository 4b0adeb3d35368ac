package clicks

import android.os.SystemClock
import android.view.View

/**
 * Click listener that ignores clicks coming sooner than intervalMillis after the last one it
 * handled, so a double tap runs the action once.
 */
class ThrottledClickListener(
    private val intervalMillis: Long = 500L,
    private val onThrottledClick: (View) -> Unit,
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onThrottledClick(v)
    }
}
