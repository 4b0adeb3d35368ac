/*
 * Long preference under "SettingsAutomaticChainingInactivityTimeout". When the inherited value is
 * null, the accessor returns 2 * 60 * 60 * 1000 = 7,200,000.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class AutomaticChainingTimeoutPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Long>("SettingsAutomaticChainingInactivityTimeout", Long::class, preferenceDataStore, coroutineScope) {
    fun getAutomaticChainingInactivityTimeout(): Long = value ?: 2 * 60 * 60 * 1000
}
