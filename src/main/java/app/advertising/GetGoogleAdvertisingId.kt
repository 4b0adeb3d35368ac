/*
 * Picks an ID source: the AppSet ID when isAppSetEnabled is true and isFireTv is false, otherwise
 * the ID from GetUserAdvertisingId.
 */
package app.advertising

import android.content.Context
import com.google.android.gms.appset.AppSet
import device.DeviceInfo
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await

class GetGoogleAdvertisingId(private val context: Context, private val getUserAdvertisingId: GetUserAdvertisingId) {

    /**
     * runBlocking blocks the calling thread until either lookup completes.
     */
    fun getGoogleAdvertisingId(): String? = runBlocking {
        return@runBlocking if (DeviceInfo.isAppSetEnabled() && DeviceInfo.isFireTv(context).not()) {
            AppSet.getClient(context).appSetIdInfo.await()?.id
        } else {
            getUserAdvertisingId.getAdvertisingId()
        }
    }
}
