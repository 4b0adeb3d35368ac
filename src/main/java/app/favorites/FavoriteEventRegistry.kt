/*
 * Adds keyed subscribe and unsubscribe of change callbacks to the notifier.
 */
package app.favorites

interface FavoriteEventRegistry: FavoriteEventNotifier {
    fun register(uniqueKey: String, onUpdated: () -> Unit)

    fun unregister(uniqueKey: String)
}
