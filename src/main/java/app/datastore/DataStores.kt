/*
 * Lazily builds two process-wide Preferences DataStores, one for user settings and one for
 * analytics. Each store migrates from an older SharedPreferences file on first access. Stores are
 * wrapped in a PreferenceDataStoreService, and the @Named qualifiers tie the analytics service to
 * the analytics store.
 */
package app.datastore

import android.content.Context
import app.preferences.PreferenceDataStoreService
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import javax.inject.Named
import settings2.keys

object DataStores {

    /**
     * These fields are cached so every call returns the same instance, because DataStore does not
     * allow two active instances for the same file in one process.
     */
    private lateinit var datastorePreferences: DataStore<Preferences>
    private lateinit var datastoreAnalytics: DataStore<Preferences>

    /** A `DataStore` instance to handle reading and writing User [Preferences] */
    fun preferencesDataStore(appContext: Context): DataStore<Preferences> {
        // Created once; migrates the listed keys from the old SharedPreferences file
        if (!::datastorePreferences.isInitialized) {
            // The settings2 keys set limits which entries of the old file are migrated.
            datastorePreferences = PreferenceDataStoreFactory.create(
                migrations = listOf(
                    SharedPreferencesMigration(
                        appContext,
                        "AppSharedPreferenceStorageName",
                        keys
                    )
                ),
                produceFile = { appContext.preferencesDataStoreFile("AppDataStoreKey") }
            )
        }
        // After the first call, any appContext passed in is ignored and the cached store is
        // returned.
        return datastorePreferences
    }

    fun preferenceDataStoreService(dataStore: DataStore<Preferences>): PreferenceDataStoreService {
        // A new service object is built on each call; services wrapping the same store read and
        // write the same data.
        return app.preferences.PreferenceDataStoreService(dataStore = dataStore)
    }

    /// A `DataStore` instance to handle reading and writing out app Analytics [Preferences]
    @Named("AnalyticsDataStore")
    fun analyticsDataStore(appContext: Context): DataStore<Preferences> {
        // Created once; migrates all keys from the old SharedPreferences file
        if (!::datastoreAnalytics.isInitialized) {
            // No key set is given, so every entry of the old analytics file is migrated.
            datastoreAnalytics = PreferenceDataStoreFactory.create(
                migrations = listOf(SharedPreferencesMigration(appContext, "CBC_PREFERENCES")),
                produceFile = { appContext.preferencesDataStoreFile("CbcDataStoreKey") }
            )
        }
        return datastoreAnalytics
    }

    @Named("AnalyticsPreferenceDataStore")
    fun analyticsPreferenceDataStoreService(@Named("AnalyticsDataStore") dataStore: DataStore<Preferences>): PreferenceDataStoreService {
        return app.preferences.PreferenceDataStoreService(dataStore = dataStore)
    }
}
