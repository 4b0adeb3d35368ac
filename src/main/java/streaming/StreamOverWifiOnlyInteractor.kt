package streaming

import settings2.AppSettings

/**
 * Reads and stores whether streaming is allowed over Wi-Fi only; unset counts as off.
 */
class StreamOverWifiOnlyInteractor(private val preferences: AppSettings) {

    fun isStreamOverWifiOnly(): Boolean = preferences.wifiOnly.isWifiOnlyActive()

    fun setStreamOverWifiOnly(enabled: Boolean) {
        preferences.wifiOnly.setValue(enabled)
    }
}
