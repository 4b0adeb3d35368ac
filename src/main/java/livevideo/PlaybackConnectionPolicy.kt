package livevideo

import connectivity.ConnectionStatusService
import settings2.AppSettings
import video.player.ReadyCheck

/**
 * Reports ready when the connection status check passes or the wifi-only
 * preference is off.
 */
class PlaybackConnectionPolicy(private val preferences: AppSettings, private val connectionStatusService: ConnectionStatusService) : ReadyCheck {

    override fun isReady(): Boolean {
        val wifiOnly = preferences.wifiOnly.isWifiOnlyActive()
        // With wifi-only off, playback is always ready; with it on, only when the connection
        // status check passes.
        return connectionStatusService.isConnected() || !wifiOnly
    }
}
