/*
 * Asks the repository whether a program is a favorite and returns its Try result unchanged.
 */
package app.favorites

import adobe.result.Try
import favorites.FavoritesRepository

class FavoriteProgramStatusUseCase(
    private val favoriteRepository: FavoritesRepository
) {
    suspend fun getProgramStatus(program: String): Try<Boolean> {
        return favoriteRepository.isFavorite(program)
    }

}
