package app.recommendation

/**
 * The custom recommendation item class
 *
 * @property title The title of the recommendation item
 * @property imageUrl The image URL of the recommendation item
 * @property isPremium True if the recommendation item is premium only
 * @property isLocked True if the recommendation item is locked
 */
class RecommendationItem(
    val title: String,
    val imageUrl: String?,
    val isPremium: Boolean,
    val isLocked: Boolean,
)
