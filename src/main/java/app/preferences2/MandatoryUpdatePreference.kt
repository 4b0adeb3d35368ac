/*
 * Boolean preference under "isMandatoryUpdateActivated". isMandatoryUpdateActivated reports true
 * whenever the inherited value is null, so the flag defaults to on.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class MandatoryUpdatePreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("isMandatoryUpdateActivated", Boolean::class, preferenceDataStore, coroutineScope) {
    fun isMandatoryUpdateActivated() = value ?: true
}
