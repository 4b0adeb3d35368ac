package tv.tou.android.launcher.amazon.live

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import scheduler.work.TvContractHelper

/**
 * After boot, writes the preview channels again from the live feeds.
 */
class RichBootReceiver : RichBootReceiverBase() {

    @Inject
    lateinit var tvContractHelper: TvContractHelper

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the field first.
        super.onReceive(context, intent)
        // The broadcast stays open until the channels are written.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                tvContractHelper.fetchAndInsertChannels(context.applicationContext)
            } finally {
                pendingResult.finish()
            }
        }
    }
}
