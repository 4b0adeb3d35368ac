package player.control

import androidx.leanback.media.PlayerAdapter
import android.content.Context
import app.player.PlayerController
/**
 * Presenter that keeps a pending seek position while skipping forward or backward.
 */
internal class SeekPresenter(
    activityContext: Context,
    playerAdapter: PlayerAdapter,
    private val playerController: PlayerController
) : PlayerInfoPresenter(activityContext, playerAdapter, playerController) {
    /**
     * Null while no skip is pending; pause, seekToStart and commitSeek clear it.
     */
    private var seekPosition: Long? = null

    /**
     * Only the first skip records a value; later skips keep it.
     */
    private fun createSeekPosition() {
        if (seekPosition == null) {
            seekPosition = playerAdapter.currentPosition
        }
    }

    // Apply a pending seek when paused
    override fun pause() {
        super.pause()
        commitSeek()
    }

    override fun skipForward() {
        createSeekPosition()
        // the current position plus the forward steps, capped at the duration
        playerAdapter.seekTo((playerAdapter.currentPosition + playerController.seekSteps.forwardInMs).coerceAtMost(playerAdapter.duration))
    }

    override fun seekToStart() {
        seekPosition = null
        playerController.seekTo(0L)
    }

    override fun skipBackward() {
        createSeekPosition()
        // The current position minus the backward steps
        val position = (playerAdapter.currentPosition - playerController.seekSteps.backwardInMs).coerceAtLeast(0)
        playerAdapter.seekTo(position)
    }

    override fun commitSeek() {
        seekPosition?.let { playerController.seekTo(playerAdapter.currentPosition) }
        seekPosition = null
    }
}
