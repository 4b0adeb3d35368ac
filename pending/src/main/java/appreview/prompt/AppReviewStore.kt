package appreview.prompt

import app.review2.ReviewPromptState
import java.time.Instant
import stats.ReviewDialogStore
import stats.ViewingStats

/**
 * Passes every ReviewPromptState read and write straight through to ViewingStats or
 * ReviewDialogStore, with no caching.
 */
class AppReviewStore(
    private val appReviewStorageService: ViewingStats,
    private val installDateFetcherService: ReviewDialogStore,
) : ReviewPromptState {

    /**
     * The dialog try date lives in ReviewDialogStore, while the show-dialog try date below lives
     * in ViewingStats.
     */
    override fun getLastDialogTryDate(): Instant =
        installDateFetcherService.lastDialogTryDate

    /**
     * Only calls clearLastDialogTry. mediaViewedCountDuringSession and
     * playerFatalErrorCountDuringSession are not reset here.
     */
    override fun clearSessionCounters() {
        installDateFetcherService.clearLastDialogTry()
    }

    override fun setLastDialogTryDate(value: Instant) {
        installDateFetcherService.lastDialogTryDate = value
    }

    override fun getAppReviewPromptViewedCount(): Int =
        appReviewStorageService.appReviewPromptViewedCount

    override fun setAppReviewPromptViewedCount(value: Int) {
        appReviewStorageService.appReviewPromptViewedCount = value
    }

    override fun getLastShowDialogTryDate(): Instant =
        appReviewStorageService.lastShowDialogTryDate

    override fun setLastShowDialogTryDate(value: Instant) {
        appReviewStorageService.lastShowDialogTryDate = value
    }

    override fun getMediaViewedCount(): Int =
        appReviewStorageService.mediaViewedCount

    override fun setMediaViewedCount(value: Int) {
        appReviewStorageService.mediaViewedCount = value
    }

    override fun getMediaViewedCountDuringSession(): Int =
        appReviewStorageService.mediaViewedCountDuringSession

    override fun setMediaViewedCountDuringSession(value: Int) {
        appReviewStorageService.mediaViewedCountDuringSession = value
    }

    override fun getPlayerFatalErrorCountDuringSession(): Int =
        appReviewStorageService.playerFatalErrorCountDuringSession

    override fun setPlayerFatalErrorCountDuringSession(value: Int) {
        appReviewStorageService.playerFatalErrorCountDuringSession = value
    }
}
