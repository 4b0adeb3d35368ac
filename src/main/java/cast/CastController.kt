/*
 * Contract for wiring a media route button, toggling casting, and subscribing to or leaving cast
 * device state changes.
 */
package cast

import androidx.mediarouter.app.MediaRouteButton

interface CastController {
    fun attachMediaRouteButton(mediaRouteButton: MediaRouteButton)
    fun unregisterListener()
    fun setCastingEnabled(enabled: Boolean)
    fun registerToCastDeviceStateChanges(onAnyState: () -> Unit = {})
}
