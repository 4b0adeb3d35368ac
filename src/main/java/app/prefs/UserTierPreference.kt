/*
 * Binds a String value under its own key, with reading and writing inherited from
 * PreferenceInteractor over the given data store and scope.
 */
package app.prefs

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class UserTierPreference(
    preferenceDataStore: PreferenceDataStoreService,
    coroutineScope: CoroutineScope
) : PreferenceInteractor<String>(
    KEY,
    String::class,
    preferenceDataStore,
    coroutineScope
) {

    companion object {
        private const val KEY = "prefs_user_tier"
    }
}
