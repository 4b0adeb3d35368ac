/*
 * Boolean preference under "isShortTokenLifespanPolicyEnabled". Its accessor returns false when
 * the inherited value is null, so the policy is off by default.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class ShortTokenLifespanPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isShortTokenLifespanPolicyEnabled", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isShortTokenLifespanPolicyEnabled() = value ?: false
}
