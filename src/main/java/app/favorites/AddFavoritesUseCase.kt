/*
 * Adds a program to favorites by passing it to the repository as its programUrl.
 */
package app.favorites

import adobe.result.Try
import favorites.FavoritesRepository

class AddFavoritesUseCase(
    private val favoriteRepository: FavoritesRepository
) {
    suspend fun addFavorite(program: String): Try<Boolean> {
        return favoriteRepository.addFavorite(programUrl = program)
    }
}
