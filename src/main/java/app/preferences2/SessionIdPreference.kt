/*
 * Declares a string preference under sessionIdKey, adding nothing to what the base class gets from
 * key, type, store and scope.
 */
package app.preferences2

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope

class SessionIdPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<String>(
    key = "sessionIdKey",
    type = String::class,
    dataStore = preferenceDataStore,
    coroutineScope = coroutineScope
)
