/*
 * A single-method interface, so a lambda can receive each key with its non-null value.
 */
package callbacks

fun interface KeyValueSink {
    fun put(key: String, value: Any)
}
