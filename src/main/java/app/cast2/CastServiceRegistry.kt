/*
 * Adds and removes service-initialized callbacks, each keyed by a caller-supplied string.
 */
package app.cast2

interface CastServiceRegistry {

    fun addServiceInitializedListener(
        uniqueKey: String,
        onServiceInitialized: () -> Unit
    )

    fun removeServiceInitializedListener(
        uniqueKey: String
    )
}
