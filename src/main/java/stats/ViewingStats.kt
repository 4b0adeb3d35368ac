package stats

import java.time.Instant

interface ViewingStats {
    var mediaViewedCount: Int
    var mediaViewedCountDuringSession: Int
    var playerFatalErrorCountDuringSession: Int
    var appReviewPromptViewedCount: Int
    /**
     * This is nullable, so callers must handle the case where no attempt has been recorded.
     */
    var lastShowDialogTryDate: Instant?
}
