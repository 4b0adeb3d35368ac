package app.device

import android.content.Context
import device.DeviceInfo
import platform.StoreType

/**
 * Determines the [StoreType] based on the device the app is running on.
 */
object DeviceTypeResolver {
    fun resolveDeviceType(context: Context): StoreType {
        // Any device that is not a Fire TV is treated as IAP_COMPATIBLE.
        return if (DeviceInfo.instance.isFireTv(context)) {
            StoreType.FIRE_TV
        } else {
            StoreType.IAP_COMPATIBLE
        }
    }
}
