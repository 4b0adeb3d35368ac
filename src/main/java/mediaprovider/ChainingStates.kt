package mediaprovider

import tv.tou.android.R

/**
 * The chaining panel's title for each autoplay state, as string resources: the view model sets one
 * on its chainingState and the binding shows it with setTextOrEmpty.
 */
object ChainingStates {
    @JvmField
    val AUTOPLAY_ON = R.string.chaining_autoplay_on

    @JvmField
    val AUTOPLAY_PENDING = R.string.chaining_autoplay_pending

    @JvmField
    val AUTOPLAY_OFF = R.string.chaining_autoplay_off
}
