package app.preferences2

import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor
import data.observable.r
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

class SelectedEnvironmentPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) : PreferenceInteractor<String?>(
    key = "current_environment_name_key",
    prefClazz = String::class,
    preferenceDataStore = preferenceDataStore,
    coroutineScope = coroutineScope
) {
    init {
        // Loads the stored environment name synchronously on creation
        value = runBlocking {
            // The key here must match the one passed to the superclass; if only one is changed,
            // this reads a different entry than the one the superclass uses.
            this@SelectedEnvironmentPreference.preferenceDataStore
                .getValueFlow("current_environment_name_key", String::class)
                .r()
        }
    }
}
