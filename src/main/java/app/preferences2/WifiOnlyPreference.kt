/*
 * Boolean preference under "SettingsWifiOnlyActive". isWifiOnlyActive treats a null value as
 * false, so the Wi-Fi-only restriction is off by default.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class WifiOnlyPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("SettingsWifiOnlyActive", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isWifiOnlyActive() = value ?: false
}
