/*
 * Declares suspending calls to fetch favorites, toggle a program's favorite state, and query it.
 */
package app.favorites

import adobe.result.Try
import favorites.Favorite

interface FavoriteService {
    suspend fun fetchFavorites(): Try<Favorite>

    suspend fun toggleFavorite(isFavorite: Boolean, program: String): Try<Boolean>

    suspend fun isFavorite(program: String): Try<Boolean>
}
