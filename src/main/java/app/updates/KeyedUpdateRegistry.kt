package app.updates

/**
 * Adds keyed registration so a caller can later remove its callback by that key.
 */
interface KeyedUpdateRegistry: UpdateNotifier {
	/**
	 * Used to register an item that need to be notified about an update
	 * @param uniqueKey the key that will be unregistered later
	 * @param onUpdated the block to be called later
	 */
	fun register(uniqueKey: String, onUpdated: () -> Unit)

	/**
	 * Used to unregister an item. Should the key does not exist, it does nothing
	 * @param uniqueKey a unique key to prevent the block from firing
	 */
	fun unregister(uniqueKey: String)
}
