/*
 * Suspending favorites operations, each returning a Try; add, remove and isFavorite take a program
 * URL.
 */
package favorites

import adobe.result.Try
import favorites.Favorite

interface FavoritesRepository {
    suspend fun fetchFavorites(): Try<Favorite>
    suspend fun addFavorite(programUrl: String): Try<Boolean>
    suspend fun removeFavorite(programUrl: String): Try<Boolean>
    suspend fun isFavorite(programUrl: String): Try<Boolean>
}
