package favorites

/**
 * The user's favourites: the ids (program URLs) of the favourite programs.
 */
data class Favorite(val favoriteIds: Set<String>)
