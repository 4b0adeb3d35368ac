package app.recommendation

/**
 * Maps this item to the [RecommendationItem] shown by the premium tag binding.
 */
fun app.veldatec.RecommendationItem.toRecommendationItem(): RecommendationItem {
    // Fields are passed by position, so the constructor order must stay title, imageUrl,
    // isPremium, isLocked.
    return RecommendationItem(title, imageUrl, isPremium, isLocked)
}
