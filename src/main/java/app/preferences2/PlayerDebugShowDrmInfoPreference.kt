/*
 * Declares a Boolean preference keyed "playerDebugShowDrmInfo", adding no default or accessor to
 * PreferenceInteractor's own members.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugShowDrmInfoPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugShowDrmInfo", Boolean::class, preferenceDataStore, coroutineScope)
