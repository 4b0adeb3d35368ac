/*
 * Holds the display state for one episode card, which the adapter passes to the card layout
 * binding.
 */
package app.episodecard

import vf.DimenIds

data class EpisodeCard(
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
        val isPlaying: Boolean
) {
    /**
     * This is computed once at construction, since isPlaying cannot change afterwards.
     */
    val iconRes: Int =
            if (isPlaying) DimenIds.playingIcon
            else DimenIds.defaultIcon
}
