package app.updates

/**
 * Signals listeners that they need to refresh; no data is passed with the signal.
 */
interface UpdateNotifier {
	/**
	 * Used to notify all the listeners, that need an update
	 */
	fun notifyUpdated()
}
