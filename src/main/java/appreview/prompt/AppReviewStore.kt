/*
 * Exposes the review prompt state through ReviewPromptState by forwarding each member to one of
 * two stores. The dialog-try date goes to installDateFetcherService, and every counter and the
 * show date go to appReviewStorageService. Nothing is cached, so each read returns what the store
 * holds at that moment.
 */
package appreview.prompt

import app.review2.ReviewPromptState
import java.time.Instant
import stats.ReviewDialogStore
import stats.ViewingStats

class AppReviewStore(
    private val appReviewStorageService: ViewingStats,
    private val installDateFetcherService: ReviewDialogStore,
) : ReviewPromptState {

    /**
     * Returns the stored last dialog try date, not the clock.
     */
    override fun getCurrentInstant(): Instant =
        installDateFetcherService.lastDialogTryDate

    override fun resetSessionCounters() {
        // Only clears the last dialog try in installDateFetcherService; the counters in
        // appReviewStorageService are left unchanged.
        installDateFetcherService.clearLastDialogTry()
    }

    override fun recordLastDialogTry(instant: Instant) {
        installDateFetcherService.lastDialogTryDate = instant
    }

    override var appReviewPromptViewedCount: Int
        get() = appReviewStorageService.appReviewPromptViewedCount
        set(value) {
            appReviewStorageService.appReviewPromptViewedCount = value
        }

    override var lastShowDialogTryDate: Instant
        get() = appReviewStorageService.lastShowDialogTryDate
        set(value) {
            appReviewStorageService.lastShowDialogTryDate = value
        }

    override var mediaViewedCount: Int
        get() = appReviewStorageService.mediaViewedCount
        set(value) {
            appReviewStorageService.mediaViewedCount = value
        }

    override var mediaViewedCountDuringSession: Int
        get() = appReviewStorageService.mediaViewedCountDuringSession
        set(value) {
            appReviewStorageService.mediaViewedCountDuringSession = value
        }

    override var playerFatalErrorCountDuringSession: Int
        get() = appReviewStorageService.playerFatalErrorCountDuringSession
        set(value) {
            appReviewStorageService.playerFatalErrorCountDuringSession = value
        }
}
