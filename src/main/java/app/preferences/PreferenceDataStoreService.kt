/*
 * Wraps a Preferences DataStore so callers read and write single values by string key and Kotlin
 * class. Writes choose the key kind from the value's runtime type, and clears and reads choose it
 * from a KClass through createKey. getValue returns a ValueFlow that passes each Preferences
 * snapshot from dataStore.data through a ValueFlowCollector, which emits the one key's value, or
 * null when it is absent.
 */
package app.preferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.reflect.KClass

class PreferenceDataStoreService(
    private val dataStore: DataStore<Preferences>
) {

    /**
     * Adds to a string-set preference inside a single edit, so reading the old set and writing the
     * new one happen in one transaction; adding a duplicate leaves the set unchanged.
     */
    suspend fun addValueIntoList(key: String, value: String) {
        dataStore.edit {
            // A missing key, or a stored value that is not a Set, gives an empty set, so the first
            // call creates a one-element set.
            val oldSet: Set<String> = it[createKey(key, Set::class)] as? Set<String> ?: emptySet()
            it[stringSetPreferencesKey(key)] = oldSet.plus(value)
        }
    }

    /**
     * Removes the entry whose key kind matches type; an unsupported type makes createKey throw
     * inside the edit.
     */
    suspend fun <T: Any> clearValue(key: String, type: KClass<T>) {
        dataStore.edit {
            it.remove(createKey(key, type))
        }
    }

    /**
     * Nothing is read until the flow is collected, and each collect starts its own collection of
     * dataStore.data.
     */
    fun <T: Any> getValue(key: String, type: KClass<T>): Flow<T> = ValueFlow(
        upstream = dataStore.data,
        service = this,
        key = key,
        type = type
    )

    /**
     * An unsupported runtime type throws inside the edit block, so the exception reaches the
     * coroutine that called setValue.
     */
    suspend fun <T: Any> setValue(key: String, value: T) {
        dataStore.edit {
            when(value) {
                is Int -> it[intPreferencesKey(key)] = value
                is Double -> it[doublePreferencesKey(key)] = value
                is String -> it[stringPreferencesKey(key)] = value
                is Boolean -> it[booleanPreferencesKey(key)] = value
                is Float -> it[floatPreferencesKey(key)] = value
                is Long -> it[longPreferencesKey(key)] = value
                is Set<*> -> it[stringSetPreferencesKey(key)] = value as Set<String>
                else -> error("${value::class.simpleName} is not currently supported. Needs to be added")
            }
        }
    }
    /**
     * Set::class always maps to a set of strings, whatever the element type.
     */
    private fun createKey(
        key : String,
        type : KClass<*>
    ) =
        when(type) {
            Int::class -> intPreferencesKey(key)
            Double::class -> doublePreferencesKey(key)
            String::class -> stringPreferencesKey(key)
            Boolean::class -> booleanPreferencesKey(key)
            Float::class -> floatPreferencesKey(key)
            Long::class -> longPreferencesKey(key)
            Set::class -> stringSetPreferencesKey(key)
            else -> error("${type.simpleName} is not currently supported. Needs to be added")
        }

    class ValueFlow<T: Any>(private val upstream: Flow<Preferences>,
                            private val service: PreferenceDataStoreService,
                            private val key: String,
                            private val type: KClass<T>
    ): Flow<T>{
        override suspend fun collect(collector: FlowCollector<T>) {
            upstream.collect(ValueFlowCollector(
                collector = collector,
                service = service,
                key = key,
                type = type
            ))
        }

        class ValueFlowCollector<T: Any>(private val collector: FlowCollector<T>,
                                         private val service: PreferenceDataStoreService,
                                         private val key: String,
                                         private val type: KClass<T>
        ): FlowCollector<Preferences>{
            override suspend fun emit(value: Preferences) {
                // Absent keys give null, which is emitted even though the flow is typed Flow<T>;
                // the cast to T is unchecked, so a value of another class passes through here
                // without failing.
                @Suppress("UNCHECKED_CAST")
                (collector as FlowCollector<T?>).emit(value[service.createKey(key, type)] as T?)
            }

        }
    }
}
