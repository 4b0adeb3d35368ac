/*
 * Stores the settings endpoint data version as a Long preference, with a reader that never returns
 * null.
 */
package app.preferences2

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class SettingsEndpointVersionPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<Long>(
    key = "SettingsEndpointDataVersion",
    type = Long::class,
    dataStore = preferenceDataStore,
    coroutineScope = coroutineScope
) {
    /**
     * A null value reads as 0L, so callers get 0 when no version is stored.
     */
    fun currentVersion() = value ?: 0L
}
