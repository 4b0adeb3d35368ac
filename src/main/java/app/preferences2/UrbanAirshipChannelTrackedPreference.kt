/*
 * Declares a Boolean preference under its literal key. It defines no accessor, so callers read
 * PreferenceInteractor's value and must handle null themselves.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class UrbanAirshipChannelTrackedPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Boolean>("HasUrbanAirshipChannelIdBeenTracked", Boolean::class, preferenceDataStore, coroutineScope)
