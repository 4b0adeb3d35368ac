/*
 * Value type for one recommendation: id, url, title, optional image and two flags.
 */
package app.veldatec

data class RecommendationItem(
    val id: String,
    val url: String,
    val title: String,
    val imageUrl: String?,
    val isPremium: Boolean,
    val isLocked: Boolean
)
