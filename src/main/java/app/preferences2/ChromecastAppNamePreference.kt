/*
 * Declares a String preference under its literal key, relying entirely on PreferenceInteractor
 * with the given data store service and coroutine scope.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class ChromecastAppNamePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<String>("chromeCastAppNameKey", String::class, preferenceDataStore, coroutineScope)
