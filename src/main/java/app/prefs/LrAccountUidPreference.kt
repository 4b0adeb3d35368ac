/*
 * Binds the LR_ACCOUNT_UID key to a String value, with reading and writing inherited from
 * PreferenceInteractor over the given data store and scope.
 */
package app.prefs

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class LrAccountUidPreference(
    preferenceDataStore: PreferenceDataStoreService,
    coroutineScope: CoroutineScope
) : PreferenceInteractor<String>(
    KEY,
    String::class,
    preferenceDataStore,
    coroutineScope
) {

    companion object {
        private const val KEY = "LR_ACCOUNT_UID"
    }
}
