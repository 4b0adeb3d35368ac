/*
 * Schedules EpSyncJob through WorkManager as unique periodic work when start() is called. The work
 * runs every 12 hours with no initial delay.
 */
package scheduler.work

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import callback.noop.Callback
import tv.tou.android.launcher.scheduler.amazon.EpSyncJob
import java.util.concurrent.TimeUnit

class EpSyncScheduler(appContext: Context) : Callback {
    private val workManager: WorkManager = WorkManager.getInstance(appContext)

    override fun start() {
        // The tag and the unique work name are both "epSyncJob". The first run is due right away,
        // and later runs follow at 12-hour intervals.
        val workRequest = PeriodicWorkRequest.Builder(EpSyncJob::class.java, 12,
                TimeUnit.HOURS)
                .addTag("epSyncJob")
                .setInitialDelay(0, TimeUnit.MINUTES)
                .build()

        // KEEP leaves an already enqueued "epSyncJob" untouched, so repeated start() calls
        // never restart its period.
        workManager.enqueueUniquePeriodicWork("epSyncJob", ExistingPeriodicWorkPolicy.KEEP, workRequest)
    }
}
