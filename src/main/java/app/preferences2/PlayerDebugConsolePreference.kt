/*
 * Boolean preference under "playerDebugIsConsoleActivatedKey". isConsoleActivated maps a null
 * value to false, so the console stays off by default.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugConsolePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugIsConsoleActivatedKey", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isConsoleActivated(): Boolean = value ?: false
}
