package app.feed

import ads.AdParameters
import app.content.model.Tier
import app.feed.mapping.FeedItemMapper
import app.live.playback.LiveService
import strings.AppStrings

/**
 * Adds an ad item to the list.
 */
internal fun MutableList<LineupItemUIState>.addAdItem(adParameters: AdParameters) {
    // Counts the ads already in the list, so ads are numbered from 1 in the order they were added.
    // A list that already holds two ads gives the new ad a count of 3.
    val adIndex = count { it is LineupItemUIState.AdUIState }

    add(
        LineupItemUIState.AdUIState(
            adParameters = adParameters,
            count = adIndex + 1
        )
    )
}

/**
 * Adds a current channel card (CTA) item to the list when there is a current item.
 */
internal fun MutableList<LineupItemUIState>.addCtaItem(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // When there is no current lineup item, nothing is added, so the list may have no channel
    // card.
    val currentLineupItem = liveService.getCurrentItem() ?: return
    val feedItem = FeedItemMapper.toFeedItem(
        liveLineupItem = currentLineupItem,
        userTier = userTier,
        cta = cta
    )

    // nowTime is the clock time when the list is built, not when it is shown.
    add(
        LineupItemUIState.CurrentChannelCardUIState(
            item = feedItem,
            header = FeedItemMapper.toHeaderModel(feedItem),
            nowTime = System.currentTimeMillis()
        )
    )
}

/**
 * Adds schedule lineup items to the list.
 */
internal fun MutableList<LineupItemUIState>.addScheduleItems(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // Each track maps to a list of section states, and flatten keeps them grouped in track order.
    addAll(
        liveService.getTracks().map { schedule ->
            FeedItemMapper.toSectionState(
                schedule = schedule,
                userTier = userTier,
                cta = cta
            )
        }.flatten()
    )
}

/**
 * Adds the free TV lineup item to the list.
 */
internal fun MutableList<LineupItemUIState>.addTagItems(
    liveService: LiveService,
    userTier: Tier,
    cta: ChannelCardCta
) {
    // getAvailableChannels() is called again for every item. An empty getItems() still adds the
    // free TV card, with no items in it.
    val items = liveService.getItems().map { item ->
        FeedItemMapper.toFreeTvFeedItem(
            liveLineupItem = item,
            userTier = userTier,
            cta = cta,
            availableChannels = liveService.getAvailableChannels()
        )
    }

    add(
        LineupItemUIState.FreeTvLineupUIState(
            imageUrl = liveService.getImageUrl(),
            items = items,
            userTier = userTier,
            nowTime = System.currentTimeMillis()
        )
    )
}

/**
 * Adds the network selector item.
 */
internal fun MutableList<LineupItemUIState>.addNetworkSelectorItem(
    liveService: LiveService,
    networkSelectorCta: () -> Unit
) {
    add(
        LineupItemUIState.NetworkLogoRegionNameUIState(
            network = liveService.getStatus(),
            imageUrl = liveService.getUrl(),
            networkSelectorCta = { networkSelectorCta() }
        )
    )
}

/**
 * Adds a title item to the list.
 */
internal fun MutableList<LineupItemUIState>.addUpsellItem(): Boolean {
    return add(
        LineupItemUIState.TitleUIState(
            schedule = AppStrings.lineupTitle
        )
    )
}
