/*
 * Resets the signed-in user's playback status as background work: doWork looks up the user's rcid,
 * calls resetStatus on the playback status API, and maps the Try result to a WorkManager Result.
 */
package tv.tou.android.playbackstatusworker

import app.account.AccountManager2
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import logging.Logger
import app.playback.status.PlaybackStatusApi
import adobe.result.Try

class PlaybackStatusWorker(
    appContext: Context,
    workerParameters: WorkerParameters,
    private val playbackStatusRepository: PlaybackStatusApi,
    private val authenticationService: AccountManager2,
    private val loggerService: Logger
) : CoroutineWorker(appContext, workerParameters) {

    companion object {
        private val TAG = PlaybackStatusWorker::class.java.simpleName
    }

    override suspend fun doWork(): Result {
        // If there is no signed-in user or the user has no rcid, the work fails without calling
        // the API.
        val id = authenticationService.user?.rcid ?: return Result.failure()
        return when (val statusResponse = playbackStatusRepository.resetStatus(id)) {
            is Try.Success -> Result.success()
            is Try.Failure -> {
                // API errors are logged with the class's simple name as tag and returned as
                // failure rather than retry.
                loggerService.logError(TAG, statusResponse.exception)
                Result.failure()
            }
        }
    }

}
