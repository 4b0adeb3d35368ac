package tv.tou.android.launcher.scheduler.amazon

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import scheduler.work.TvContractHelper

class EpSyncJob(
    appContext: Context,
    params: WorkerParameters,
    private val tvContractHelper: TvContractHelper,
) : Worker(appContext, params) {

    override fun doWork(): Result {
        // The fetch runs on the IO dispatcher and the worker waits for it, so success is reported
        // only after channels are inserted; a failed load of the channel list is retried.
        return runBlocking(Dispatchers.IO) {
            var loaded = false
            tvContractHelper.fetchAndInsertChannels(applicationContext) { loaded = true }
            if (loaded) Result.success() else Result.retry()
        }
    }
}
