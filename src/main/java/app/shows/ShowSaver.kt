package app.shows

import app.content.Show

/**
 * [ShowCache] part which allows to save a show
 */
interface ShowSaver {
	/**
	 * Saves the given show.
	 *
	 * @param show the content to save
	 */
	suspend fun saveShow(show: Show)
}
