package app.session2

import adobe.result.Try
import ui.favorites.model.MyFavorites

/**
 * Suspends; the favorites result comes back wrapped in Try.
 */
interface UserStateProvider {
    /** Fetches and returns the current favorites state. */
    suspend fun loadUserState(): Try<MyFavorites>
}
