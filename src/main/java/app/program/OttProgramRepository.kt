/*
 * Implements FavoritesRepository over a ContentApi: each override is a suspend call that forwards
 * the program URL to one ContentApi call and returns that call's Try unchanged, with no caching or
 * mapping.
 */
package app.program

import adobe.result.Try
import app.api2.ContentApi
import favorites.FavoritesRepository
import favorites.Favorite

class OttProgramRepository(private val ottRemote: ContentApi) : FavoritesRepository {
    override suspend fun fetchFavorites(): Try<Favorite> {
        return ottRemote.getMenu()
    }

    override suspend fun addFavorite(programUrl: String): Try<Boolean> {
        return ottRemote.isInWatchlist(programUrl)
    }

    override suspend fun removeFavorite(programUrl: String): Try<Boolean> {
        return ottRemote.isFavorite(programUrl)
    }

    override suspend fun isFavorite(programUrl: String): Try<Boolean> {
        return ottRemote.isProgramFollowed(programUrl)
    }
}
