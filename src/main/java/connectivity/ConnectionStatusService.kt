/*
 * Pairs queries of the current network with listener registration and a monitoring start and stop.
 */
package connectivity

import android.content.Context
import com.syvetro.fx.core.android.services.networking.models.NetworkConnectionType

/** Network state and listeners keyed by id; network2.BaseConnectionStatusService implements it. */
interface ConnectionStatusService {
    fun isConnected(): Boolean
    fun isWifi(): Boolean
    fun getConnectionType(): NetworkConnectionType
    fun registerListener(uniqueId: String, onConnectionStatusChanged: (isConnected: Boolean) -> Unit)
    fun unregisterListener(uniqueId: String)
    /**
     * startMonitoring and stopMonitoring each take a Context, so a caller needs one at both ends.
     */
    fun startMonitoring(context: Context)
    fun stopMonitoring(context: Context)
}
