/*
 * Answers each received broadcast by sending the app's capabilities through an injected sender.
 */
package tv.tou.android.launcher.amazon.vod

import android.content.Context
import android.content.Intent
import capabilities.BaseReceiver
import app.capabilities.CapabilitiesSender
import javax.inject.Inject

class CapabilityRequestReceiver : BaseReceiver() {

    @Inject
    lateinit var capabilitySender: CapabilitiesSender

    override fun onReceive(context: Context, intent: Intent) {
        // Base handling runs first, and the lateinit sender must be injected by then.
        super.onReceive(context, intent)
        capabilitySender.sendCapabilities(context)
    }


}
