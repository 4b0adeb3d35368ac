package app.shows

import adobe.result.Try
import app.content.Show
import app.content.model.Tier

/**
 * High-level program information retriever.
 */
interface ProgramLoader {
	/**
	 * Loads the program information.
	 * @param programUrl the address of the program
	 * @param content the requested content of the program, if known
	 * @param tier the [Tier] of the program
	 * @return the program information or failure
	 */
	suspend fun loadProgram(programUrl: String, content: String?, tier: Tier): Try<Show>

	/**
	 * @return a service for simple [ShowCache] operations
	 */
	val showCache: ShowCache
}
