/*
 * Removes a program from favorites through the repository and returns its Try result unchanged.
 */
package app.favorites

import adobe.result.Try
import favorites.FavoritesRepository

class RemoveFavoritesUseCase(
    private val favoriteRepository: FavoritesRepository
) {
    suspend fun removeFavorite(program: String): Try<Boolean> {
       return favoriteRepository.removeFavorite(program)
    }

}
