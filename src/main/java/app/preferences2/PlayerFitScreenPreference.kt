/*
 * Stores a boolean preference under the PlayerFitScreen key and reads it back as a plain boolean.
 */
package app.preferences2

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class PlayerFitScreenPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<Boolean>(
    key = "PlayerFitScreen",
    type = Boolean::class,
    dataStore = preferenceDataStore,
    coroutineScope = coroutineScope
) {
    /**
     * A null value reads as false.
     */
    fun isFitScreen(): Boolean = value ?: false
}
