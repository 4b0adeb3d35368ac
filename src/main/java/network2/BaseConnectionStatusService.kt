/*
 * Holds shared connectivity bookkeeping: subclasses write the volatile connected and wifi flags
 * and call the listeners, while this class answers status queries from those flags. When the
 * device is connected without Wi-Fi, it maps the active network's subtype to a connection type.
 * Each listener is stored under an id the caller chooses, so an id holds at most one callback.
 */
package network2

import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import com.syvetro.fx.core.android.services.networking.models.NetworkConnectionType
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import connectivity.ConnectionStatusService
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

abstract class BaseConnectionStatusService(
    protected val connectivityManager: ConnectivityManager,
    protected val logger: Logger
) : ConnectionStatusService {

    companion object {
        @JvmStatic
        protected val logTag =
                DefaultLogServiceTag.joinTags(
                        "Service",
                        BaseConnectionStatusService::class.java.simpleName
                )
    }

    /**
     * A concurrent map lets a network callback thread iterate the listeners while other threads
     * add or remove them.
     */
    protected val listeners: ConcurrentHashMap<String, (isConnected: Boolean) -> Unit> =
            ConcurrentHashMap()

    @Volatile
    protected var connected = false

    @Volatile
    protected var wifi = false

    init {
        // An abstract method is called from the constructor, so overrides run before subclass
        // fields are set and must not read them.
        logger.log(LogLevel.WARN, logTag, "Start Service -> ${getVersionName()}")
    }

    override fun isConnected(): Boolean = connected

    override fun isWifi(): Boolean = wifi

    protected abstract fun getVersionName(): String

    override fun getConnectionType(): NetworkConnectionType {

        if (!connected) return NetworkConnectionType.NONE
        else if (wifi) return NetworkConnectionType.WIFI

        // The flags can report a connection while no active network info exists; that case gives
        // NONE.
        val activeNetwork = connectivityManager.activeNetworkInfo

        return if (activeNetwork == null) {
            NetworkConnectionType.NONE
        } else
                when (activeNetwork.subtype) {
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A,
                    TelephonyManager.NETWORK_TYPE_HSDPA,
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_HSPA,
                    TelephonyManager.NETWORK_TYPE_HSPAP,
                    TelephonyManager.NETWORK_TYPE_EVDO_B,
                    TelephonyManager.NETWORK_TYPE_EHRPD -> NetworkConnectionType.THREE_G
                    // Example: a connected non-Wi-Fi network with an LTE subtype gives LTE, while
                    // an unlisted subtype such as EDGE gives OTHER_MOBILE.
                    TelephonyManager.NETWORK_TYPE_LTE -> NetworkConnectionType.LTE
                    else -> NetworkConnectionType.OTHER_MOBILE
                }
    }

    override fun unregisterListener(uniqueId: String) {
        if (!listeners.containsKey(uniqueId)) {
            logger.log(LogLevel.WARN, logTag, "UniqueId not found")
            return
        }

        listeners.remove(uniqueId)
    }

    override fun registerListener(
        uniqueId: String,
        onConnectionStatusChanged: (isConnected: Boolean) -> Unit
    ) {
        // A duplicate id keeps the first callback and drops the new one with a warning.
        if (listeners.containsKey(uniqueId)) {
            logger.log(LogLevel.WARN, logTag, "UniqueId already registered")
            return
        }

        listeners[uniqueId] = onConnectionStatusChanged
    }
}
