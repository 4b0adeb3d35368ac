/*
 * Declares a Boolean preference keyed "isVideoDescriptionActivatedPref". It supplies no default,
 * which leaves a null value for callers to handle.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class VideoDescriptionPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isVideoDescriptionActivatedPref", Boolean::class, preferenceDataStore, coroutineScope)
