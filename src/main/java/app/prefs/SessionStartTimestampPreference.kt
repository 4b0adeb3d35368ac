/*
 * Binds a Long value under its own key, with reading and writing inherited from
 * PreferenceInteractor over the given data store and coroutine scope.
 */
package app.prefs

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class SessionStartTimestampPreference(
    preferenceDataStore: PreferenceDataStoreService,
    coroutineScope: CoroutineScope
) : PreferenceInteractor<Long>(
    KEY,
    Long::class,
    preferenceDataStore,
    coroutineScope
) {

    companion object {
        private const val KEY = "SESSION_START_TIMESTAMP_KEY"
    }
}
