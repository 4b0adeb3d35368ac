/*
 * Keeps an in-memory copy of one preference of one expected class and writes changes back to the
 * DataStore service asynchronously. The init block begins collecting the key's flow in
 * coroutineScope as soon as the object is built, and values stored under another class are
 * migrated through convertValue.
 */
package app.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

open class PreferenceInteractor<T : Any>(
    private val key: String,
    private val type: KClass<T>,
    protected val dataStore: PreferenceDataStoreService,
    private val coroutineScope: CoroutineScope
) {
    private var cachedValue: T? = null
    val value: T?
        get() {
            return cachedValue
        }

    init {
        dataStore.getValue(
            key = key,
            type = type
        ).onEach { value ->
            if (value == null) {
                cachedValue = null
                return@onEach
            }
            if (value::class == type) {
                cachedValue = value
            } else {
                // Stored under another type: migrate it to the expected type
                val converted = convertValue(value)
                // The default convertValue returns the value unchanged, so without an override a
                // mismatched value just leaves the cache null; with an override that turns a
                // stored Int 5 into "5" for String, the Int entry is removed and "5" is written.
                if (converted::class != type) {
                    cachedValue = null
                    return@onEach
                }
                dataStore.clearValue(key, value::class)
                converted?.let {
                    dataStore.setValue(key, it)
                }
                cachedValue = converted
            }
        }.launchIn(coroutineScope)
    }

    open fun convertValue(value: Any): T {
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    open fun clearValue() {
        cachedValue = null
        coroutineScope.launch {
            dataStore.clearValue(
                key = key,
                type = type
            )
        }
    }

    /**
     * The cache is updated before the write is launched, so value shows the change at once; null
     * is handled as a clear.
     */
    fun setValue(value: T?) {
        if (value == null) {
            clearValue()
            return
        }
        cachedValue = value
        coroutineScope.launch {
            dataStore.setValue(
                key = key,
                value = value
            )
        }
    }
}
