/*
 * Counters and a last dialog try time, some of them counted per session.
 */
package stats

import java.time.Instant

interface ViewingStats {
    var mediaViewedCount: Int
    var mediaViewedCountDuringSession: Int
    var playerFatalErrorCountDuringSession: Int
    var appReviewPromptViewedCount: Int
    var lastShowDialogTryDate: Instant
}
