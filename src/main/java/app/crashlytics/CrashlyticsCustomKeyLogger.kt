/*
 * Forwards key/value pairs to Crashlytics custom keys. Strings, booleans and numeric primitives go
 * through toString, so 3 becomes "3", and any other value is first turned into a String by the
 * serialization service.
 */
package app.crashlytics

import callbacks.KeyValueSink
import com.google.firebase.crashlytics.FirebaseCrashlytics
import serialization.SerializationService

class CrashlyticsCustomKeyLogger(
    private val serializationService: SerializationService
) : KeyValueSink {
    override fun put(key: String, value: Any) {
        val instance = FirebaseCrashlytics.getInstance()
        when (value) {
            is String, is Boolean, is Double, is Float, is Int, is Long -> instance.setCustomKey(key, value.toString())
            else -> instance.setCustomKey(key, serializationService.serialize(value))
        }
    }
}
