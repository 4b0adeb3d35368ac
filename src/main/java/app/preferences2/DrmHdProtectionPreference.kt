/*
 * Boolean preference under "isDrmHdProtectionActiveKey". isDrmHdProtectionActive returns the
 * inherited value, or true when it is null, so protection defaults to on.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class DrmHdProtectionPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isDrmHdProtectionActiveKey", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isDrmHdProtectionActive() = value ?: true
}
