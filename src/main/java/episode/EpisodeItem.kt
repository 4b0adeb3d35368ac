/*
 * Immutable values for one episode card: id, url and display strings, nullable optional fields,
 * and flags the card reads.
 */
package episode

data class EpisodeItem(
    val id: String,
    val url: String,
    val title: String,
    val imageUrl: String?,
    val infoTitle: String?,
    val duration: String?,
    val rating: String?,
    val shouldShowPipeAroundInfoTitle: Boolean,
    val shouldShowActionButtonOnCard: Boolean,
    val shouldShowSignInLabel: Boolean,
    val isPremium: Boolean,
    val isLocked: Boolean,
    val isPlaying: Boolean,
)
