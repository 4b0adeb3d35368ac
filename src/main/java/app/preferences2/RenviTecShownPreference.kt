/*
 * Boolean preference under "hasRenviTecShownKey". hasRenviTecShown turns a null value into false,
 * so it reports "not shown" until the value is true.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class RenviTecShownPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("hasRenviTecShownKey", Boolean::class, preferenceDataStore, coroutineScope) {
    fun hasRenviTecShown() = value ?: false
}
