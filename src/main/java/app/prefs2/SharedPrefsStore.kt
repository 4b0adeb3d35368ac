/*
 * Implements KeyValueStore over one private SharedPreferences file, named after the package plus a
 * _preferences suffix when no non-blank name is given. Reads go through the full preference map
 * with an unchecked cast. Writes choose the typed putter from the value's runtime class and commit
 * synchronously.
 */
package app.prefs2

import android.content.Context
import android.content.SharedPreferences
import app.storage.KeyValueStore

internal class SharedPrefsStore(appContext: Context, preferenceName: String? = null) : KeyValueStore {
    private val preferences: SharedPreferences =
            if (preferenceName.isNullOrBlank()) appContext.getSharedPreferences(appContext.packageName + "_preferences", Context.MODE_PRIVATE)
            else appContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun <V> get(key: String): V? =
            preferences.all[key] as V?

    @Suppress("UNCHECKED_CAST")
    override fun <V> getOrDefault(key: String, defaultValue: V): V =
            (get<V>(key)) ?: defaultValue

    override fun <V> put(key: String, value: V) {
        with(preferences.edit()) {
            // A null or unlisted type matches no branch, so nothing is written, yet commit still
            // runs.
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is String -> putString(key, value)
                is Set<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    putStringSet(key, value as Set<String>)
                }
            }
            // commit writes on the calling thread before returning.
            commit()
        }
    }

    override fun remove(key: String) {
        val editute = preferences.edit()
        editute.remove(key)
        editute.commit()
    }
}
