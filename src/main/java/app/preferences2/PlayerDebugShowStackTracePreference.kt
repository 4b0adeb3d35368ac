/*
 * Declares a Boolean preference keyed "playerDebugShowStackTraceKey". With no body, it exposes
 * only what PreferenceInteractor defines.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class PlayerDebugShowStackTracePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("playerDebugShowStackTraceKey", Boolean::class, preferenceDataStore, coroutineScope)
