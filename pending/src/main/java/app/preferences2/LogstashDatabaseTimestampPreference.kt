package app.preferences2

import continuation.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

/**
 * Long keyed "LogstashDatabaseTimestamp"; no default here, so callers handle a missing value.
 */
class LogstashDatabaseTimestampPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Long>("LogstashDatabaseTimestamp", Long::class, preferenceDataStore, coroutineScope)
