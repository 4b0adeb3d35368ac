/*
 * Sends the capabilities intent as a broadcast, but only when the device reports itself as Fire
 * TV.
 */
package app.capabilities

import android.content.Context
import device.DeviceInfo

class CapabilitiesSender(
    private val intentFactory: CapabilitiesIntentFactory
) {
    /**
     * Sends capabilities on Fire TV.
     */
    fun sendCapabilities(context: Context) {
        if (DeviceInfo.instance.isFireTv(context)) {
            context.sendBroadcast(intentFactory.buildCapabilitiesIntent(context))
        }
    }
}
