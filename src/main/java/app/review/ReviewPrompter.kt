/*
 * Requests review info from the Play Core ReviewManager. Once that request completes successfully,
 * it launches the review flow over whichever activity the ActivityProvider reports as current at
 * that moment. A failed request is dropped without logging. A missing activity is logged at WARN,
 * and the flow is not launched.
 */
package app.review

import app.lifecycle2.ActivityProvider
import android.app.Activity
import stats.GoogleAppReviewService
import com.google.android.gms.tasks.Task
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

class ReviewPrompter(
    private val reviewManager: ReviewManager,
    private val topActivityService: ActivityProvider,
    private val loggerService: Logger
) : GoogleAppReviewService {

    override fun requestReview() {
        reviewManager.requestReviewFlow()
                .addOnCompleteListener { task ->
                    launchReviewFlow(task)
                }
    }

    private fun launchReviewFlow(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            // The activity is looked up when the asynchronous request completes, not when
            // requestReview was called, so it may differ from the caller's activity.
            val topActivity: Activity = getTopActivity() ?: return

            reviewManager.launchReviewFlow(topActivity, task.result)
        }
    }

    private fun getTopActivity(): Activity? {
        val topActivity = topActivityService.currentActivity
        if (topActivity == null) {
            loggerService.log(LogLevel.WARN, TAG, "Current top activity is null")
        }

        return topActivity
    }

    companion object {
        private val TAG = ReviewPrompter::class.java.simpleName
    }
}
