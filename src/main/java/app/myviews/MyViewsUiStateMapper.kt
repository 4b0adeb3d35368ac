/*
 * Turns a ConfigData's lineup items into either row UI states or cards, one output per item in the
 * same order. Both paths compute the lock flag by checking the item tier against the user tier
 * through TierAccessChecker, and both pass the delete callback through unchanged.
 */
package app.myviews

import app.access.TierAccessChecker
import app.content.base.Card
import app.content.base.Navigation
import app.content.model.LineupItem
import app.content.model.Tier
import cardmapping.toCard
import config.ConfigData
import device.CurrentDeviceConfig
import ott.show.state.ShowUiState.OttShowTabLineupItemUiState
import extensions.toProgressLabel
import ui.sizing.ImageSizer

// Maps My Views data into lineup item UI states and card models.

fun ConfigData.toUiStates(
    userTier: Tier,
    deleteCta: (programUrl: String, title: String, index: Int) -> Unit,
): List<OttShowTabLineupItemUiState> =
    lineupItems.map { item -> item.toLineupItemUiState(userTier, deleteCta) }

/**
 * The card ratio comes from the receiver's own deviceConfig property, while the deviceConfig
 * parameter is used only to size images.
 */
fun ConfigData.toLineupCards(
    userTier: Tier,
    deviceConfig: CurrentDeviceConfig,
    deleteCta: (programUrl: String, title: String, index: Int) -> Unit,
): List<Card> {
    // Computed once, outside the map, so every card shares one image size.
    val defaultSize = ImageSizer.createDefaultImageSize(deviceConfig)
    return lineupItems.map { lineupItem ->
        lineupItem.toCard(
            ratio = this.deviceConfig,
            dimension = defaultSize,
            navigation = Navigation(url = lineupItem.url),
            locked = TierAccessChecker.isPremiumRestricted(lineupItem.tier, userTier),
            onDelete = deleteCta,
            progressPercentage = lineupItem.progress,
        )
    }
}

/**
 * isContentLocked and isPlaybackLocked come from the same isPremiumRestricted call, so they always
 * agree. The duration label is built from progress, and a missing primary image or playback status
 * leaves its field null.
 */
private fun LineupItem.toLineupItemUiState(
    userTier: Tier,
    deleteCta: (programUrl: String, title: String, index: Int) -> Unit,
): OttShowTabLineupItemUiState =
    OttShowTabLineupItemUiState(
        title = title,
        description = description,
        duration = progress.toProgressLabel(),
        itemUrl = url,
        imageCard = primaryImage?.url,
        tier = tier,
        userTier = userTier,
        isContentLocked = TierAccessChecker.isPremiumRestricted(tier, userTier),
        isPremium = tier == Tier.PREMIUM,
        shouldShowPremiumTag = TierAccessChecker.shouldShowTierBadge(tier, userTier),
        playbackStatusPercentage = playbackStatus?.percentage,
        isPlaybackLocked = TierAccessChecker.isPremiumRestricted(tier, userTier),
        deleteCta = deleteCta,
    )
