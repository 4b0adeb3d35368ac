/*
 * Map-backed KeyValueStore where storing null deletes the key, so getValue then returns null.
 */
package app.analytics

class InMemoryKeyValueStore : KeyValueStore {
    private val store = mutableMapOf<String, String>()

    override fun getValue(key: String): String? = store[key]

    override fun putValue(
        key: String,
        value: String?,
    ) {
        if (value == null) {
            store.remove(key)
        } else {
            store[key] = value
        }
    }
}
