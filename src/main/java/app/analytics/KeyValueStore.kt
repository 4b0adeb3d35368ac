package app.analytics

/**
 * A generic key-value store contract.
 *
 * This interface abstracts over a store of string-based values
 * associated with a given key.
 *
 * **Usage Example**:
 *
 * ```kotlin
 * val keyValueStore: KeyValueStore = InMemoryKeyValueStore()
 * keyValueStore.putValue("user_id", "12345")
 * val userId = keyValueStore.getValue("user_id")
 * ```
 */
interface KeyValueStore {
    /**
     * Retrieves the string value associated with the given key.
     *
     * @param key the key to look up
     * @return the string value, or null if not present
     */
    fun getValue(key: String): String?

    /**
     * Stores the given value for the specified key.
     *
     * @param key the key to store
     * @param value the value to associate with the key, or null to remove
     */
    fun putValue(
        key: String,
        value: String?,
    )
}
