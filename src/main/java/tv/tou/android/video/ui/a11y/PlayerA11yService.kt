package tv.tou.android.video.ui.a11y

/**
 * The player's accessibility side: the skins hand it the playback state and the menus, and it decides when the
 * skin may hide while a screen reader is on.
 */
interface PlayerA11yService {

    /** True while a screen reader is on. */
    val isActive: Boolean

    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop()

    fun onDestroy()

    fun release()

    fun hideAfterDelay(delayMillis: Long = DEFAULT_HIDE_DELAY_MS)

    fun onMenuClosed()

    fun onMainMenuOpened()

    fun onVideoQualityMenuOpened()

    companion object {
        const val DEFAULT_HIDE_DELAY_MS = 5000L
    }
}
