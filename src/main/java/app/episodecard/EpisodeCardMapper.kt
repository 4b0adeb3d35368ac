/*
 * Copies an EpisodeItem's display fields into an EpisodeCard by position, so the argument order
 * must match the constructor's parameter order.
 */
package app.episodecard

import episode.EpisodeItem

internal fun EpisodeItem.toEpisodeCard(): EpisodeCard {
    return EpisodeCard(
            title,
            imageUrl,
            infoTitle,
            duration,
            rating,
            shouldShowPipeAroundInfoTitle,
            shouldShowActionButtonOnCard,
            shouldShowSignInLabel,
            isPremium,
            isLocked,
            isPlaying
    )
}
