/*
 * Holds the counters and times behind review prompts: lifetime and per-session counts, prompts
 * shown, the last dialog attempt and the current instant.
 */
package app.review2

import java.time.Instant

interface ReviewPromptState {
    fun getCurrentInstant(): Instant

    fun resetSessionCounters()

    var mediaViewedCount: Int
    var mediaViewedCountDuringSession: Int
    var playerFatalErrorCountDuringSession: Int

    var appReviewPromptViewedCount: Int

    fun recordLastDialogTry(instant: Instant)
    var lastShowDialogTryDate: Instant
}
