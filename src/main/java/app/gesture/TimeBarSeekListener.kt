package app.gesture

import androidx.media3.ui.TimeBar

/**
 * Convenience listener to adapt easier time bar seek event to lambda functions.
 *
 * @property seekStartListener callback taking a longValue as argument to be invoked when seeking on a time bar starts.
 * @property seekMoveListener callback taking a longValue as argument to be invoked when seeking on a time bar moves.
 * @property seekEndListener callback taking a longValue as argument to be invoked when seeking on a time bar ends.
 * @constructor Creates a Listener instance.
 */
class TimeBarSeekListener(
    private val seekStartListener: ((Long) -> Unit)? = null,
    private val seekMoveListener: ((Long) -> Unit)? = null,
    private val seekEndListener: ((Long) -> Unit)? = null
): TimeBar.OnScrubListener {
    /**
     * Forwards the position to seekStartListener if one was given.
     */
    override fun onScrubStart(timeBar: TimeBar, position: Long) {
        seekStartListener?.invoke(position)
    }

    override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
        // A cancelled scrub notifies nothing, so seekEndListener sees only completed scrubs and a
        // start may get no matching end.
        when(canceled) {
            true -> {}
            else -> seekEndListener?.invoke(position)
        }
    }

    /**
     * Forwards each position to seekMoveListener if one was given.
     */
    override fun onScrubMove(timeBar: TimeBar, position: Long) {
        seekMoveListener?.invoke(position)
    }

}
