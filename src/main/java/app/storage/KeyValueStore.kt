package app.storage

/**
 * A store of typed values by key, as SharedPrefsStore keeps them in shared preferences.
 */
interface KeyValueStore {
    fun <V> get(key: String): V?
    fun <V> getOrDefault(key: String, defaultValue: V): V
    fun <V> put(key: String, value: V)
    fun remove(key: String)
}
