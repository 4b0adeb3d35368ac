package start

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services on the device answer its advertising id (tracking not limited), as they do on the phones and
 * Android TVs the app is for; Robolectric's device has no such service, so the app would request no VOD ads.
 */
@Implements(AdvertisingIdClient::class)
class AdvertisingIdOnDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun getAdvertisingIdInfo(context: Context): AdvertisingIdClient.Info = AdvertisingIdClient.Info("3f1c2a7e-0000-4000-8000-00000000a1d5", false)
    }
}
