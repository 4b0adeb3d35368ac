/*
 * Declares a String preference stored under "appInstanceIdKey"; everything else it does is
 * inherited from PreferenceInteractor.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class AppInstanceIdPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<String>("appInstanceIdKey", String::class, preferenceDataStore, coroutineScope)
