/*
 * A WorkManager coroutine worker that refreshes the injected SyncTask, then force-sends through
 * LogstashIntervalService and turns the returned Try into the work result.
 */
package tv.tou.android.logstash

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import adobe.result.Try
import app.sync.SyncTask
import logstash.service.LogstashIntervalService

class LogstashWorker(appContext: Context, workerParameters: WorkerParameters, private val logstashInitializerServiceInterface: SyncTask, private val logstashIntervalUploader: LogstashIntervalService) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {
        logstashInitializerServiceInterface.refresh()

        val response = logstashIntervalUploader.send(forceSend = true)
        // The response's string form goes under the key RESULT in the output, whichever way the
        // work ends.
        val pathToStatusCode = "RESULT" to response.toString()
        val output = Data.Builder().put(pathToStatusCode.first, pathToStatusCode.second).build()
        // Any Try other than Success ends as a failure, which WorkManager does not retry.
        return when (response) {
            is Try.Success -> Result.success(output)
            else -> Result.failure(output)
        }
    }
}
