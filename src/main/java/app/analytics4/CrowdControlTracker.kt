/*
 * Tracker subclass whose visitor id prefers the device advertising id when consent was granted.
 */
package app.analytics4

import android.content.Context
import M7.b_2
import consent.ConsentHelper
import device.DeviceInfo

class CrowdControlTracker(
    ctx: Context,
    clientId: Int,
    audienceExtractionClientId: Int,
    protocol: b_2.d_2,
    enablePanoramaId: Boolean
): b_2(
    ctx,
    clientId,
    audienceExtractionClientId,
    protocol,
    "crwdcntrl.net",
    enablePanoramaId
) {
    private val consentGranted: Boolean = ConsentHelper.isConsentGranted(ctx)
    private val advertisingId: String? = DeviceInfo.instance.getAdvertisingId(ctx)

    /**
     * Both values are read once at construction; with consent granted but no advertising id, the
     * result is "" and super.p() is not consulted.
     */
    override fun p(): String = (if(consentGranted) advertisingId else super.p()) ?: ""
}
