/*
 * Declares a Boolean preference keyed "playerDebugShowAdsStateKey". It has no body, so all of its
 * behaviour comes from PreferenceInteractor.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugShowAdsPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugShowAdsStateKey", Boolean::class, preferenceDataStore, coroutineScope)
