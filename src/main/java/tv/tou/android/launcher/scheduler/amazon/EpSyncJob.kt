package tv.tou.android.launcher.scheduler.amazon

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scheduler.work.TvContractHelper

class EpSyncJob(
    appContext: Context,
    params: WorkerParameters,
    private val tvContractHelper: TvContractHelper,
) : Worker(appContext, params) {

    override fun doWork(): Result {
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        // The fetch runs in a new IO scope, so success is reported once it is launched, not after
        // channels are inserted.
        coroutineScope.launch {
            tvContractHelper.fetchAndInsertChannels(applicationContext)
        }
        return Result.success()
    }
}
