/*
 * Adapts androidx preference storage to a map of PreferenceInteractor objects keyed by preference
 * key, so preference widgets read and write through those interactors. Each typed put or get looks
 * up the interactor for its key and fails with IllegalStateException if none is mapped. String
 * sets are rejected with UnsupportedOperationException.
 */
package ott.android.feature.easteregg.subscription

import androidx.preference.PreferenceDataStore
import app.preferences.PreferenceInteractor

@Suppress("unchecked_cast")
internal class MapPreferenceDataStore constructor(
    private val preferenceMap: Map<String, PreferenceInteractor<*>>
) : PreferenceDataStore() {

    override fun putBoolean(key: String, value: Boolean) = writeValue(key, value)
    override fun putInt(key: String, value: Int) = writeValue(key, value)
    override fun putString(key: String, value: String?) = writeValue(key, value)
    override fun putStringSet(key: String, values: Set<String>?) =
        throw UnsupportedOperationException("String Set not supported")


    /**
     * A null stored value falls back to the caller's default.
     */
    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        readValue<Boolean?>(key) ?: defValue

    override fun getInt(key: String, defValue: Int): Int =
        readValue<Int?>(key) ?: defValue

    override fun getString(key: String, defValue: String?): String? =
        readValue<String?>(key) ?: defValue

    override fun getStringSet(key: String, defValues: Set<String>?): Set<String>? =
        throw UnsupportedOperationException("String Set not supported")


    private fun <T> readValue(key: String) = requirePreference<T>(key).value

    /**
     * Writing null clears the stored value instead of setting it, since putString can pass null.
     */
    private fun <T> writeValue(key: String, value: T?) {
        when(value) {
            null -> requirePreference<T>(key).clearValue()
            else -> requirePreference<T>(key).setValue(value)
        }
    }

    private fun <T> requirePreference(key: String): PreferenceInteractor<T & Any> =
        preferenceMap[key] as? PreferenceInteractor<T & Any>
            ?: throw IllegalStateException("Preference [$key] is not available")
}
