/*
 * Turns a MyFavorites model's items into either lineup item UI states or cards for the My
 * Favorites screen. Both paths pass the same favoriteCta callback to every item and use
 * TierAccessChecker with the user's tier to decide access. The UI-state path goes through the
 * private LineupItem mapper, while the card path sizes all cards once from the device config.
 */
package myfavorites

import app.access.TierAccessChecker
import app.content.base.Card
import app.content.base.Navigation
import app.content.model.LineupItem
import app.content.model.Tier
import cardmapping.toCard
import device.CurrentDeviceConfig
import ott.show.state.ShowUiState
import ui.extensions.toPercentage
import ui.favorites.model.MyFavorites
import ui.sizing.ImageSizer

/**
 * Map [MyFavorites] domain model to [ShowUiState.OttShowTabLineupItemUiState] items.
 * userTier to evaluate access rights per item.
 */
fun MyFavorites.toLineupItemUiStates(
    userTier: Tier,
    favoriteCta: (url: String, mid: String, delay: Int) -> Unit,
): List<ShowUiState.OttShowTabLineupItemUiState> = items.map { it.toLineupItemUiState(userTier, favoriteCta) }

/**
 * An item is locked when TierAccessChecker.isTierAtLeast(item tier, user tier) is false, and its
 * URL becomes the navigation target; progress is passed raw here, whereas the UI-state mapper
 * converts it with toPercentage.
 */
fun MyFavorites.toLineupCards(
    userTier: Tier,
    deviceConfig: CurrentDeviceConfig,
    favoriteCta: (url: String, mid: String, delay: Int) -> Unit,
): List<Card> {
    // Same card size for every item
    val cardSize = ImageSizer.createDefaultImageSize(deviceConfig)
    return items.map {
        it.toCard(
            ratio = cardRatio,
            dimension = cardSize,
            navigation = Navigation(it.url),
            locked = !TierAccessChecker.isTierAtLeast(it.tier, userTier),
            onFavorite = favoriteCta,
            progressPercentage = it.progress
        )
    }
}

/** Mapping of LineupItem -> LineupItemUiState **/
private fun LineupItem.toLineupItemUiState(
    userTier: Tier,
    favoriteCta: (url: String, mid: String, delay: Int) -> Unit,
) =
    ShowUiState.OttShowTabLineupItemUiState(
        title = title,
        description = description,
        progress = progress.toPercentage(),
        itemUrl = url,
        imageCard = primaryImage?.url,
        tier = tier,
        userTier = userTier,
        isPremium = tier == Tier.PREMIUM,
        isContentLocked = TierAccessChecker.isPremiumRestricted(tier, userTier),
        playbackStatusPercentage = playbackStatus?.percentage,
        isAvailable = TierAccessChecker.isTierAtLeast(tier, userTier),
        favoriteCta = favoriteCta
    )
