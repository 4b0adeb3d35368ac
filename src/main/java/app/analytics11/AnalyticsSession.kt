/*
 * Decides when playback analytics should start a new session, from the time since the last
 * playback event and since the playhead last moved. update records each playback event's time and
 * playhead, and shouldRestart checks both timeouts, resetting the state when either is exceeded.
 * Because the fields start at zero and a completed mediaSession zeroes them again, the next
 * non-COMPLETED playback event counts as expired.
 */
package app.analytics11

import app.analytics13.TrackingEventType
import com.syvetro.gemanalyticslibrary.gem.analytics.api.models.GemAppAnalyticsRequest

internal class AnalyticsSession {
    private companion object {
        /**
         * 595,000 ms here and 1,795,000 ms for the stall timeout.
         */
        const val INACTIVITY_TIMEOUT_MS = 10 * 60 * 1_000L - 5_000L // ~10min, minus 5s
        const val STALL_TIMEOUT_MS = 30 * 60 * 1_000L - 5_000L // ~30min, minus 5s
    }

    private var lastActivityTime: Long = 0
    private var lastPlayheadChange: Long = 0
    private var lastPlayhead: Long = 0
    internal var excludedComponents: List<String> = emptyList()
        set(value) {
            field = value
            reset()
        }

    private fun currentTime() = System.currentTimeMillis()

    private fun isSessionExpired(): Boolean {
        val currentTime = currentTime()
        val isExpired =
            currentTime - lastActivityTime >= INACTIVITY_TIMEOUT_MS ||
                    currentTime - lastPlayheadChange >= STALL_TIMEOUT_MS

        if (isExpired) reset()
        return isExpired
    }

    internal fun reset() {
        lastActivityTime = currentTime()
        lastPlayheadChange = lastActivityTime
        lastPlayhead = 0
    }

    internal fun shouldRestart(event: TrackingEventType): Boolean {

        if (event.isPlaybackRelated()) {
            // COMPLETED never restarts a session; for other playback events the expiry check
            // itself resets the timers.
            return if (TrackingEventType.COMPLETED == event) false else isSessionExpired()
        }

        return false
    }

    internal fun update(event: TrackingEventType, request: GemAppAnalyticsRequest) {
        if (!event.isPlaybackRelated()) return

        lastActivityTime = currentTime()
        request.player.playhead?.let { playhead ->
            if (playhead != lastPlayhead) {
                lastPlayhead = playhead
                lastPlayheadChange = lastActivityTime
            }
        }

        if (TrackingEventType.COMPLETED == event && "mediaSession" == request.content.media.component) {
            lastActivityTime = 0
            lastPlayheadChange = 0
            lastPlayhead = 0
        }
    }
}
