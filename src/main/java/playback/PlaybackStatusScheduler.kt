/*
 * Schedules a single background run of PlaybackStatusWorker that waits until the device has a
 * connected network.
 */
package playback

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import tv.tou.android.playbackstatusworker.PlaybackStatusWorker

class PlaybackStatusScheduler(private val workManager: WorkManager) {

    fun enqueueWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val workRequest = OneTimeWorkRequest.Builder(PlaybackStatusWorker::class.java)
            .setConstraints(constraints)
            .build()

        // With KEEP under the fixed unique name, a call made while that work is still pending or
        // running is ignored instead of queuing a second run.
        workManager.enqueueUniqueWork(
            "PlaybackStatusWork",
            ExistingWorkPolicy.KEEP,
            workRequest,
        )
    }

    companion object
}
