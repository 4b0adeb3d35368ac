package app.storage

/**
 * A typed key-value store (e.g. SharedPrefsStore over one SharedPreferences file).
 */
interface KeyValueStore {
    fun <V> get(key: String): V?
    fun <V> getOrDefault(key: String, defaultValue: V): V
    fun <V> put(key: String, value: V)
    fun remove(key: String)
}
