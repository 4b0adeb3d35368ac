/*
 * Declares a Boolean preference keyed "isClosedCaptionActivatedPreference". Unlike the preferences
 * with a named accessor, it supplies no fallback for a null value.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class ClosedCaptionPreference2(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isClosedCaptionActivatedPreference", Boolean::class, preferenceDataStore, coroutineScope)
