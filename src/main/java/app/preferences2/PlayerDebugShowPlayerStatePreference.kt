/*
 * Declares a Boolean preference keyed "playerDebugShowPlayerStateKey", passing the data store
 * service and coroutine scope straight to PreferenceInteractor.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugShowPlayerStatePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugShowPlayerStateKey", Boolean::class, preferenceDataStore, coroutineScope)
