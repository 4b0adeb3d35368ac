/*
 * Declares an Int preference keyed "bitrateQualityIdPref"; it adds nothing to what
 * PreferenceInteractor provides.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class BitrateQualityIdPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Int>("bitrateQualityIdPref", Int::class, preferenceDataStore, coroutineScope)
