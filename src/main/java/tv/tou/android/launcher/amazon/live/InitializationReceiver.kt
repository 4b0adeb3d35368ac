package tv.tou.android.launcher.amazon.live

import android.content.Context
import android.content.Intent
import javax.inject.Inject
import scheduler.work.EpSyncScheduler

/**
 * Receives the launcher's request to initialize the preview programs and schedules the periodic
 * EP sync, which fills them.
 */
class InitializationReceiver : InitializationReceiverBase() {

    @Inject
    lateinit var epSyncWorkScheduler: EpSyncScheduler

    override fun onReceive(context: Context, intent: Intent) {
        // Injects the field first.
        super.onReceive(context, intent)
        epSyncWorkScheduler.start()
    }
}
