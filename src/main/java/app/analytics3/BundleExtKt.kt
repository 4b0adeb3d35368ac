/*
 * Flattens a Bundle or a map into a string-to-string map.
 */
package app.analytics3

import android.os.Bundle

fun Bundle.toStringMap(): Map<String, String> {
    return bundleToStringMap()
}

private fun Bundle.bundleToStringMap(): Map<String, String> {
    val map: MutableMap<String, String> = mutableMapOf()
    keySet().forEach {
        // A non-String value also yields an empty string here, because getString returns null for
        // it.
        map[it] = this.getString(it) ?: ""
    }
    return map
}

/**
 * Null values become empty strings, as for a Bundle.
 */
fun Map<String, Any?>.toStringMap(): Map<String, String> =
    mapValues { (_, value) -> value?.toString() ?: "" }
