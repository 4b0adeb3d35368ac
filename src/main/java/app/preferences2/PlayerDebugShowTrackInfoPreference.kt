/*
 * Declares a Boolean preference keyed "playerDebugShowTrackInfo", with no fallback of its own for
 * a null value.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugShowTrackInfoPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugShowTrackInfo", Boolean::class, preferenceDataStore, coroutineScope)
