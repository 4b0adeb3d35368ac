package accessibility

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ViewDataBinding
import tv.tou.android.video.ui.a11y.PlayerA11yService

/**
 * One player's accessibility service: while a screen reader is on, the skin hides only after the
 * requested delay, never while a menu is open or the player is paused, and only while its views
 * are attached.
 */
class PlayerA11yServiceImpl(
    private val announcer: AccessibilityAnnouncer
) : PlayerA11yService {

    private val handler = Handler(Looper.getMainLooper())

    private var skinRoot: View? = null

    private var menuOpen = false

    private var paused = false

    /** Hides the skin; set by the skin's view model. */
    var onHide: (() -> Unit)? = null

    private val hideRunnable = Runnable {
        if (!menuOpen && !paused && skinRoot?.isAttachedToWindow == true) onHide?.invoke()
    }

    override val isActive: Boolean
        get() = announcer.isVoiceA11yEnabled()

    /** Binds the skin's views (the ad skin). */
    fun bindViews(binding: ViewDataBinding) {
        skinRoot = binding.root
    }

    /** Binds the skin's views (the media skin). */
    fun attachBinding(binding: ViewDataBinding) = bindViews(binding)

    override fun onStart() {
        paused = false
    }

    override fun onResume() {
        paused = false
    }

    override fun onPause() {
        paused = true
        handler.removeCallbacks(hideRunnable)
    }

    override fun onStop() {
        paused = true
        handler.removeCallbacks(hideRunnable)
    }

    override fun onDestroy() {
        release()
    }

    override fun release() {
        handler.removeCallbacks(hideRunnable)
        skinRoot = null
    }

    override fun hideAfterDelay(delayMillis: Long) {
        handler.removeCallbacks(hideRunnable)
        handler.postDelayed(hideRunnable, delayMillis)
    }

    override fun onMenuClosed() {
        menuOpen = false
        hideAfterDelay()
    }

    override fun onMainMenuOpened() {
        menuOpen = true
        handler.removeCallbacks(hideRunnable)
    }

    override fun onVideoQualityMenuOpened() {
        menuOpen = true
        handler.removeCallbacks(hideRunnable)
    }
}
