/*
 * Boolean preference under "isInAppMessageActivated". Its accessor falls back to true when the
 * inherited value is null, so in-app messages default to enabled.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class InAppMessageActivatedPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isInAppMessageActivated", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isInAppMessageActivated() = value ?: true
}
