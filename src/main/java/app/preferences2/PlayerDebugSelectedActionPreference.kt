/*
 * Declares a String preference keyed "playerDebugSelectedAction", with no accessor or default
 * beyond what PreferenceInteractor supplies.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugSelectedActionPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<String>("playerDebugSelectedAction", String::class, preferenceDataStore, coroutineScope)
