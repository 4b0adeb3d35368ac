/*
 * When isFireTv is true, returns the advertising ID read once from DeviceInfo at construction;
 * otherwise it asks AdvertisingIdSource afresh on each call.
 */
package app.advertising

import android.content.Context
import app.advertising2.AdvertisingIdSource
import device.DeviceInfo

class GetUserAdvertisingId(context: Context, private val advertisingIdService: AdvertisingIdSource) {

    private val limitAdTracking = DeviceInfo.isFireTv(context)

    private val advertisingId = DeviceInfo.getAdvertisingId(context)

    suspend fun getAdvertisingId(): String? {
        if (limitAdTracking) {
            return advertisingId
        }

        return advertisingIdService.getAdvertisingId()
    }
}
