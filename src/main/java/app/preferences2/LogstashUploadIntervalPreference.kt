/*
 * Long preference for the upload interval. Its accessor returns the inherited value, or 2 * 60 =
 * 120 when that value is null.
 */
package app.preferences2

import kotlinx.coroutines.CoroutineScope
import app.preferences.PreferenceDataStoreService
import app.preferences.PreferenceInteractor

class LogstashUploadIntervalPreference(preferenceDataStore: PreferenceDataStoreService, coroutineScope: CoroutineScope) :
        PreferenceInteractor<Long>("LogstashUploadInterval", Long::class, preferenceDataStore, coroutineScope) {
    fun getLogstashUploadInterval(): Long = value ?: 2 * 60
}
