/*
 * Boolean preference under "isFirstLaunchKey". isFirstLaunch treats a null value as true, so it
 * reports a first launch until some value is present.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class FirstLaunchPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isFirstLaunchKey", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isFirstLaunch() = value ?: true
}
