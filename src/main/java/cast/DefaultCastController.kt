/*
 * Connects a cast state observer to the Chromecast controller and sends a connected-metrics event.
 * It registers one state listener under a key taken from this instance's stringify() result.
 * unregisterListener removes the listener under that same key, so registration and removal must
 * come from the same instance.
 */
package cast

import app.analytics.visitor.AnalyticIdsService
import androidx.mediarouter.app.MediaRouteButton
import app.cast2.CastStateObserver
import app.ids.stringify
import com.syvetro.fx.cast.models.CastState
import video.player.ChromecastController

class DefaultCastController(
    private val analyticIdsService: AnalyticIdsService,
    private val castDeviceStateService: CastStateObserver,
    private val castService: ChromecastController
) : CastController {
    var isCastingEnabled = false
        private set

    override fun setCastingEnabled(enabled: Boolean) {
        isCastingEnabled = enabled
    }

    override fun attachMediaRouteButton(mediaRouteButton: MediaRouteButton) = castService.attachCastButton(mediaRouteButton)

    @OptIn(ExperimentalStdlibApi::class)
    override fun registerToCastDeviceStateChanges(onAnyState: () -> Unit) {
        // The same key is computed again in unregisterListener, which is what lets that call find
        // this listener.
        castDeviceStateService.addStateListener(key = this.stringify()) {
            // The flag is read on every state change, so calling setCastingEnabled after
            // registering still takes effect for later CONNECTED events.
            if (it == CastState.CONNECTED && isCastingEnabled) {
                castService.sendChromeCastConnectedMetrics(analyticIdsService.visitorId)
            }

            // Runs for every state, including CONNECTED, and only after any metrics call.
            onAnyState()
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun unregisterListener() {
        castDeviceStateService.removeStateListener(key = this.stringify())
    }
}
