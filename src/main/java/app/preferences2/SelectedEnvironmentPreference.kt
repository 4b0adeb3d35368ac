/*
 * Stores the selected environment name as a string preference and fills its value while being
 * constructed, with one read from the data store.
 */
package app.preferences2

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking

class SelectedEnvironmentPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<String>(
    key = "current_environment_name_key",
    type = String::class,
    dataStore = preferenceDataStore,
    coroutineScope = coroutineScope
) {
    init {
        // Loads the stored environment name synchronously on creation
        setValue(runBlocking {
            // runBlocking holds the constructing thread until the flow's first value arrives, and
            // firstOrNull gives null if the flow ends empty. This key repeats the constructor's
            // key, so the two must change together.
            dataStore
                .getValue("current_environment_name_key", String::class)
                .firstOrNull()
        })
    }
}
