/*
 * Declares a Long preference under its timestamp key. It adds no accessor or default, so callers
 * get PreferenceInteractor's value, null included.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class LogstashDatabaseTimestampPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Long>("LogstashDatabaseTimestamp", Long::class, preferenceDataStore, coroutineScope)
