/*
 * Boolean preference under "SettingsAutomaticChainingActive". isAutomaticChainingActive reads the
 * inherited value and treats null as true, so chaining is on by default.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class AutomaticChainingPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("SettingsAutomaticChainingActive", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isAutomaticChainingActive() = value ?: true
}
