package myfavorites

/**
 * Action class, represent what can be done on a My Favorites screen
 */
sealed class MyFavoritesAction {
    /**
     * Carries programUrl and title with the index, not just the position.
     */
    data class RemoveMyFavoriteAtIndex(val index: Int, val programUrl: String, val title: String) :
        MyFavoritesAction()

}
