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
     * Null while no skip is pending; K(), seekToStart and commitSeek clear it.
     */
    private var seekPosition: Long? = null

    /**
     * Only the first skip records a value; later skips keep it.
     */
    private fun createSeekPosition() {
        if (seekPosition == null) {
            seekPosition = m().i()
        }
    }

    // Apply a pending seek when paused
    override fun K() {
        super.K()
        seekPosition?.let {
            playerController.seekTo(m().i())
        }
        seekPosition = null
    }

    override fun skipForward() {
        createSeekPosition()
        // the current position plus the forward steps, capped at the duration
        m().q((m().i() + playerController.seekSteps.forward).coerceAtMost(m().j()))
    }

    override fun seekToStart() {
        seekPosition = null
        playerController.seekTo(0L)
    }

    override fun skipBackward() {
        createSeekPosition()
        // The current position minus the backward steps
        val position = (m().i() - playerController.seekSteps.backward).coerceAtLeast(0)
        m().q(position)
    }

    override fun commitSeek() {
        seekPosition?.let { m().q(it) }
        seekPosition = null
    }
}
