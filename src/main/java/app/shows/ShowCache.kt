package app.shows

import app.content.Show

/**
 * Simple abstraction to listen for in memory cache of Shows
 */
interface ShowCache : ShowSaver {
	/**
	 * Requests the show [uniqueId] from the in-memory cache.
	 *
	 * @param uniqueId unique content identifier
	 * @param onReceived call back for the found show
	 */
	fun observeShow(uniqueId: String, onReceived: (Show) -> Unit)

	/**
	 * Clears the in memory cache
	 */
	fun clear()
}
