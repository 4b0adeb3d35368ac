/*
 * Queues one run of LogstashWorker in WorkManager, limited to unmetered networks and held under a
 * fixed unique name.
 */
package app.analytics15

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.sync.WorkScheduler
import tv.tou.android.logstash.LogstashWorker

class LogstashWorkScheduler(
    private val workManager: WorkManager,
) : WorkScheduler {

    override fun schedule() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.UNMETERED)
            .build()
        val request = OneTimeWorkRequest.Builder(LogstashWorker::class.java)
            .setConstraints(constraints)
            .build()

        // KEEP leaves any queued or running work with this name in place, so calling schedule
        // again adds no second request.
        workManager.enqueueUniqueWork(
            "LogstashWork",
            ExistingWorkPolicy.KEEP,
            request
        )
    }

    companion object
}
