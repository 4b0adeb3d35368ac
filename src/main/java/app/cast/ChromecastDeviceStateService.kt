/*
 * Tracks the Chromecast device state and tells registered listeners when it changes. The
 * framework's integer state codes arrive through onCastStateChanged and are mapped to a CastState.
 * updateState notifies listeners only if the mapped value differs from the current one. Listeners
 * are keyed by string, and duplicate adds and unknown removes are logged as warnings and ignored.
 */
package app.cast

import app.cast2.CastStateObserver
import com.syvetro.fx.cast.models.CastState
import com.syvetro.fx.core.models.DefaultLogServiceTag
import com.syvetro.fx.core.models.LogLevel
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

class ChromecastDeviceStateService(private val logger: Logger) : CastStateObserver {

    companion object {
        private val TAG = DefaultLogServiceTag.joinTags("Service", ChromecastDeviceStateService::class.java.simpleName)
    }

    /**
     * Starts UNAVAILABLE, so a first report that also maps to UNAVAILABLE notifies nobody.
     */
    private var state: CastState = CastState.UNAVAILABLE
    private val registeredEvents: ConcurrentHashMap<String, (CastState) -> Unit> =
        ConcurrentHashMap()

    private fun notifyListeners() {
        logger.log(LogLevel.INFO, TAG, "Chromecast state is : ${getCastState()}")
        registeredEvents.values.forEach { it.invoke(getCastState()) }
    }

    private fun updateState(value: CastState) {
        if (state != value) {
            state = value
            notifyListeners()
        }
    }

    override fun addStateListener(key: String, onStateChanged: (CastState) -> Unit) {
        // An existing key keeps its first listener, and the new one is dropped.
        if (registeredEvents.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "Key already registered")
            return
        }
        registeredEvents[key] = onStateChanged
    }

    override fun removeStateListener(key: String) {
        if (!registeredEvents.containsKey(key)) {
            logger.log(LogLevel.WARN, TAG, "Key not found")
            return
        }
        registeredEvents.remove(key)
    }

    override fun getCastState(): CastState {
        return state
    }

    override fun onCastStateChanged(state: Int) {
        // Maps the Cast framework's state codes to CastState
        updateState(
            when (state) {
                // Codes other than 2, 3 and 4 fall to UNAVAILABLE. For example, 4 after 3 moves
                // CONNECTING to CONNECTED and notifies once.
                2 -> CastState.DISCONNECTED
                3 -> CastState.CONNECTING
                4 -> CastState.CONNECTED
                else -> CastState.UNAVAILABLE
            }

        )
    }
}
