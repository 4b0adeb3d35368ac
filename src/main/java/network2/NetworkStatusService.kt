/*
 * Tracks connectivity through ConnectivityManager's default-network callback. startMonitoring
 * seeds the flags synchronously and then registers one callback instance, whose capability changes
 * and losses go to updateFromCapabilities, which rewrites the flags and notifies every listener.
 * stopMonitoring unregisters that same instance.
 */
package network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import app.browser.orFalse
import logging.Logger

open class NetworkStatusService(
    connectivityManager: ConnectivityManager,
    logger: Logger
) : BaseConnectionStatusService(connectivityManager, logger)  {

    private val networkCallback =
        NetworkCallbackAdapter { networkCapabilities ->
            updateFromCapabilities(
                networkCapabilities
            )
        }

    override fun stopMonitoring(context: Context) {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered, such as a stop before any start; that error is only logged.
        try {
                connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (ex: IllegalArgumentException) { logger.error(logTag, ex) }
    }

    override fun startMonitoring(context: Context) {
        // The initial connected flag considers every network, but wifi considers only the active
        // one.
        connected = hasInternetCapability()
        wifi =
            connected && isWifiTransport(connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork))
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun getVersionName(): String = "Nougat(24+)"

    @Suppress("DEPRECATION")
    protected open fun hasInternetCapability(): Boolean {
        // A network with null capabilities counts as lacking internet.
        return connectivityManager.allNetworks.any { network ->
            connectivityManager.getNetworkCapabilities(network)?.hasCapability(
                NetworkCapabilities.NET_CAPABILITY_INTERNET
            ).orFalse()
        }
    }

    protected open fun isWifiTransport(networkCapabilities: NetworkCapabilities?): Boolean =
        networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI).orFalse()

    private fun updateFromCapabilities(networkCapabilities: NetworkCapabilities?) {
        try {
            // Null capabilities, sent on loss, make both flags false. connected is set first
            // because wifi depends on it.
            connected = networkCapabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).orFalse()
            wifi = connected && isWifiTransport(networkCapabilities)
            // Every update notifies the listeners, even when the flags are unchanged.
            listeners.values.forEach { listener -> listener(connected) }
        } catch (ex: Exception) { logger.error(logTag, ex) }
    }

    /**
     * The class is inner so that it can use the outer logger and tag.
     */
    private inner class NetworkCallbackAdapter(
        private val onStatusChanged: (NetworkCapabilities?) -> Unit
    ) : ConnectivityManager.NetworkCallback() {

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            try {
                onStatusChanged(networkCapabilities)
            } catch (ex: Exception) {
                logger.error(logTag, ex)
            }
        }

        override fun onLost(network: Network) {
            try {
                onStatusChanged(null)
            } catch (ex: Exception) {
                logger.error(logTag, ex)
            }
        }
    }
}
