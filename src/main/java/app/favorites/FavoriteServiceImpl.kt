/*
 * Sends favorite reads to the repository and the status use case, and favorite writes to the add
 * or remove use case. Each toggle then fires the event notifier so registered listeners can
 * refresh.
 */
package app.favorites

import adobe.result.Try
import favorites.Favorite
import favorites.FavoritesRepository

class FavoriteServiceImpl(
    private val favoriteProgramStatusUseCase: FavoriteProgramStatusUseCase,
    private val addFavoritesUseCase: AddFavoritesUseCase,
    private val removeFavoritesUseCase: RemoveFavoritesUseCase,
    private val favoriteRepository: FavoritesRepository,
    private val favoriteEventNotifier: FavoriteEventNotifier
) : FavoriteService {

    private suspend fun addFavorite(program: String): Try<Boolean> {
        return addFavoritesUseCase.addFavorite(program)
    }

    private suspend fun removeFavorite(program: String): Try<Boolean> {
        return removeFavoritesUseCase.removeFavorite(program)
    }

    override suspend fun fetchFavorites(): Try<Favorite> {
        return favoriteRepository.fetchFavorites()
    }

    /**
     * isFavorite is the current state: false calls the add use case, and true calls the remove use
     * case.
     */
    override suspend fun toggleFavorite(isFavorite: Boolean, program: String): Try<Boolean> {
        val result = if (!isFavorite) {
            addFavorite(program)
        } else {
            removeFavorite(program)
        }
        // This runs after every add or remove, even when the Try holds a failure.
        favoriteEventNotifier.notifyChanged()
        return result
    }

    override suspend fun isFavorite(program: String): Try<Boolean> {
        return favoriteProgramStatusUseCase.getProgramStatus(program)
    }
}
