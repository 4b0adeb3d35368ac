/*
 * Decides when to ask for an app review and collects the player events that decision needs.
 * onEvent is wired up by register from init and records counts in appReviewStorageService: each
 * idle event counts as viewed media and each fatal exception counts as an error. isEligible checks
 * those counts and two stored dates, and if all pass it records the attempt and requests the
 * review.
 */
package appreview.prompt

import app.review2.ReviewPromptGate
import com.syvetro.fx.core.services.logging.models.ActionEvent
import java.time.Instant
import java.time.temporal.ChronoUnit
import logging.EventLogger
import stats.GoogleAppReviewService
import stats.ReviewDialogStore
import stats.ViewingStats
import video.player.PlayerEvent2
import video.player.PlayerEventListener
import video.player.EventDispatcher

class AppReviewPrompter(
    private val appReviewStorageService: ViewingStats,
    private val installDateFetcherService: ReviewDialogStore,
    private val googleAppReviewService: GoogleAppReviewService,
    private val eventLoggerService: EventLogger,
    private val videoEventHub: EventDispatcher,
) : ReviewPromptGate, PlayerEventListener {

    companion object {
        private val TAG = AppReviewPrompter::class.java.simpleName
    }

    private fun isInstallDateOld(): Boolean {
        // True once more than five days have passed since lastDialogTryDate; exactly five days
        // still fails because isBefore is strict.
        return installDateFetcherService.lastDialogTryDate.plus(5, ChronoUnit.DAYS).isBefore(Instant.now())
    }

    private fun hasNoFatalErrors(): Boolean {
        return appReviewStorageService.playerFatalErrorCountDuringSession <= 0
    }

    private fun isPromptShownLessThanTwice(): Boolean {
        // After a second recorded display this stays false while the count is 2 or more.
        return appReviewStorageService.appReviewPromptViewedCount < 2
    }

    private fun canShowDialogAgain(): Boolean {
        // If we've never shown it, always allow. Otherwise, wait 15 days since the last try.
        return appReviewStorageService.appReviewPromptViewedCount == 0 ||
                appReviewStorageService.lastShowDialogTryDate.plus(15, ChronoUnit.DAYS).isBefore(Instant.now())
    }

    private fun hasViewedMediaThisSession(): Boolean {
        return appReviewStorageService.mediaViewedCountDuringSession >= 1
    }

    private fun hasViewedEnoughMedia(): Boolean {
        return appReviewStorageService.mediaViewedCount >= 2
    }

    private fun shouldShowPrompt(): Boolean {
        // All six must hold. Example: lastDialogTryDate 6 days ago, 2 media in total and 1 this
        // session, one earlier prompt 16 days ago and no fatal errors gives true.
        return isInstallDateOld() &&
                hasViewedEnoughMedia() &&
                hasViewedMediaThisSession() &&
                canShowDialogAgain() &&
                hasNoFatalErrors() &&
                isPromptShownLessThanTwice()
    }

    /**
     * Not a pure check: each true result logs the try, restarts the 15-day wait, uses one of the
     * two allowed displays and requests the review.
     */
    override fun isEligible(): Boolean {
        if (!shouldShowPrompt()) return false

        eventLoggerService.log(ActionEvent("app_review_try_to_display"))
        appReviewStorageService.lastShowDialogTryDate = Instant.now()

        appReviewStorageService.appReviewPromptViewedCount = appReviewStorageService.appReviewPromptViewedCount + 1

        googleAppReviewService.requestReview()
        return true
    }

    override fun onEvent(event: PlayerEvent2) {
        when (event) {
            is PlayerEvent2.IdleEvent ->
                onMediaViewed()
            is PlayerEvent2.FatalException -> // player has received a fatal error
                onPlayerFatalError()

            else -> {}
        }
    }

    fun onPlayerFatalError() {
        appReviewStorageService.playerFatalErrorCountDuringSession = appReviewStorageService.playerFatalErrorCountDuringSession + 1
    }

    fun onMediaViewed() {
        // a media has actually been viewed
        appReviewStorageService.mediaViewedCountDuringSession = appReviewStorageService.mediaViewedCountDuringSession + 1
        // The session counter gates hasViewedMediaThisSession, and the lifetime counter gates
        // hasViewedEnoughMedia.
        appReviewStorageService.mediaViewedCount = appReviewStorageService.mediaViewedCount + 1
    }

    fun register() {
        videoEventHub.addClient(this)
    }

    init {
        register()
    }
}
