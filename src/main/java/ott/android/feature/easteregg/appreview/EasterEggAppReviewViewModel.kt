/*
 * Backs a debug screen for editing the stored app-review prompt counters and dates, and for
 * testing whether the review prompt would show. Each ObservableField mirrors one value of
 * ReviewPromptState. onAttach loads the fields, and each setter writes the state and then
 * refreshes its field. tryShowAppReview asks ReviewPromptGate for eligibility and reports the
 * outcome in a toast. The notify methods record in changedCondition which key was touched last and
 * make sure observers hear about it.
 */
package ott.android.feature.easteregg.appreview

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.Instant
import javax.inject.Inject
import ott.android.component.shared.viewmodels.ComponentViewModel
import app.review2.ReviewPromptGate
import app.review2.ReviewPromptState
import ui.toast.Toaster

@HiltViewModel
internal class EasterEggAppReviewViewModel @Inject constructor(
    @ApplicationContext appContext: Context,
    private val easterEggAppReviewService: ReviewPromptState,
    private val appReviewService: ReviewPromptGate,
    private val toastService: Toaster,
) : ComponentViewModel(appContext) {
    val appReviewPromptViewedCount = ObservableField<Int>()
    val mediaViewedCount = ObservableField<Int>()
    val mediaViewedCountDuringSession = ObservableField<Int>()
    val playerFatalErrorCountDuringSession = ObservableField<Int>()
    val lastShowDialogTryDate = ObservableField<Instant>()
    /**
     * Read once when the view model is built; onAttach does not reload it, so it keeps this value
     * until refreshAppInstallDate or setAppInstallDate runs.
     */
    val appInstallDate = ObservableField<Instant>(easterEggAppReviewService.getCurrentInstant())

    /**
     * Set to true by [triggerDialog].
     */
    val dialogTrigger = ObservableBoolean()

    /**
     * Holds the key passed to the most recent notify call, or null before any such call.
     */
    val changedCondition = ObservableField<ReviewStateKey>()

    /**
     * Copies every stored value except the install date into its field, so the bound view starts
     * with the current state each time the screen attaches.
     */
    override fun onAttach() {
        super.onAttach()
        appReviewPromptViewedCount.set(easterEggAppReviewService.appReviewPromptViewedCount)
        mediaViewedCount.set(easterEggAppReviewService.mediaViewedCount)
        mediaViewedCountDuringSession.set(easterEggAppReviewService.mediaViewedCountDuringSession)
        playerFatalErrorCountDuringSession.set(easterEggAppReviewService.playerFatalErrorCountDuringSession)
        lastShowDialogTryDate.set(easterEggAppReviewService.lastShowDialogTryDate)
    }

    fun setAppReviewPromptViewedCount(value: Int) {
        easterEggAppReviewService.appReviewPromptViewedCount = value
        // Unlike the other setters, this one stores the argument directly rather than reading the
        // value back from the state.
        appReviewPromptViewedCount.set(value)
    }

    fun setMediaViewedCount(value: Int) {
        easterEggAppReviewService.mediaViewedCount = value
        // Reads the value back from the state, so the field shows what the state actually kept
        // rather than the raw argument.
        mediaViewedCount.set(easterEggAppReviewService.mediaViewedCount)
    }

    fun setMediaViewedCountDuringSession(value: Int) {
        easterEggAppReviewService.mediaViewedCountDuringSession = value
        mediaViewedCountDuringSession.set(easterEggAppReviewService.mediaViewedCountDuringSession)
    }

    fun setPlayerFatalErrorCountDuringSession(value: Int) {
        easterEggAppReviewService.playerFatalErrorCountDuringSession = value
        playerFatalErrorCountDuringSession.set(easterEggAppReviewService.playerFatalErrorCountDuringSession)
    }

    fun refreshAppInstallDate() {
        easterEggAppReviewService.resetSessionCounters()
        appInstallDate.set(easterEggAppReviewService.getCurrentInstant())
    }

    fun setLastShowDialogTryDate(value: Instant) {
        easterEggAppReviewService.lastShowDialogTryDate = value
        lastShowDialogTryDate.set(easterEggAppReviewService.lastShowDialogTryDate)
    }

    fun setAppInstallDate(value: Instant) {
        easterEggAppReviewService.recordLastDialogTry(value)
        appInstallDate.set(easterEggAppReviewService.getCurrentInstant())
    }

    fun triggerDialog() {
        // ObservableBoolean only notifies on a real change, and no shown code sets it back to
        // false, so a second call while it is already true reaches no observer.
        dialogTrigger.set(true)
    }

    fun tryShowAppReview() {
        // The toast and the refreshed try date depend only on this boolean; when it is false, no
        // field changes.
        val result = appReviewService.isEligible()

        if (result) {
            // Only the try date is reloaded after a positive check, since the shown code reads no
            // other value back here.
            lastShowDialogTryDate.set(easterEggAppReviewService.lastShowDialogTryDate)
            toastService.show("Conditions valides. Essai d'affichage de l'app-review...")
        } else {
            toastService.show("Les conditions ne permettent pas d'afficher l'app-review")
        }
    }

    /**
     * ObservableField.set does nothing when the value is unchanged, so repeating a key would be
     * silent. Example: the last key was MEDIA_VIEWED_COUNT and notifyMediaViewedCount is called
     * again; the set is then a no-op, the keys match, and notifyChange forces the callbacks.
     */
    private fun notifyConditionChanged(
        observable: ObservableField<ReviewStateKey>,
        type: ReviewStateKey
    ) {
        val typeCondition = changedCondition.get()
        changedCondition.set(type)
        if (typeCondition == type) {
            observable.notifyChange()
        }
    }

    enum class ReviewStateKey {
        APP_REVIEW_PROMPT_VIEWED_COUNT,
        MEDIA_VIEWED_COUNT,
        MEDIA_VIEWED_COUNT_DURING_SESSION,
        PLAYER_FATAL_ERROR_COUNT_DURING_SESSION,
        LAST_SHOW_DIALOG_TRY_DATE,
        APP_INSTALL_DATE
    }

    fun notifyAppReviewPromptViewedCount() = notifyConditionChanged(changedCondition, ReviewStateKey.APP_REVIEW_PROMPT_VIEWED_COUNT)
    fun notifyMediaViewedCount() = notifyConditionChanged(changedCondition, ReviewStateKey.MEDIA_VIEWED_COUNT)
    fun notifyMediaViewedCountDuringSession() = notifyConditionChanged(changedCondition, ReviewStateKey.MEDIA_VIEWED_COUNT_DURING_SESSION)
    fun notifyPlayerFatalErrorCountDuringSession() = notifyConditionChanged(changedCondition, ReviewStateKey.PLAYER_FATAL_ERROR_COUNT_DURING_SESSION)
    fun notifyLastShowDialogTryDate() = notifyConditionChanged(changedCondition, ReviewStateKey.LAST_SHOW_DIALOG_TRY_DATE)
    fun notifyAppInstallDate() = notifyConditionChanged(changedCondition, ReviewStateKey.APP_INSTALL_DATE)
}
